package com.aspose.graphics.scene;

import com.aspose.graphics.paint.FontInfo;
import com.aspose.graphics.paint.RgbaColor;
import com.aspose.h.scene.GlyphRun;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * The page scene's glyph run under the name the XAML reader uses: fill and stroke colours, a
 * position (its origin) and a clip path.
 */
public class TextElement extends GlyphRun
{
	private final RgbaColor strokeColor;
	private PathShape clip;

	public TextElement(FontInfo font, RgbaColor fillColor, RgbaColor strokeColor, PointF position, String text, SizeF size, int flags)
	{
		super(font, font.getSize(), fillColor, position, text, size, flags);
		this.strokeColor = strokeColor;
	}

	public RgbaColor getStrokeColor()
	{
		return strokeColor;
	}

	public PointF getPosition()
	{
		return getOrigin();
	}

	public void setPosition(PointF position)
	{
		setOrigin(position);
	}

	public void setTransform(com.aspose.h.paint.Matrix2 transform)
	{
		setLayout(transform);
	}

	public PathShape getClip()
	{
		return clip;
	}

	public void setClip(PathShape clip)
	{
		this.clip = clip;
	}
}
