package com.aspose.h.scene;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.h.paint.Matrix2;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * A run of text of the page scene: font, size, colour, origin (on the baseline), measured size,
 * text flags, and the transform its layout gave (identity unless set).
 */
public class GlyphRun extends com.aspose.h.f.SceneNode
{
	private final FontDescriptor font;
	private final float fontSize;
	private final ColorValue color;
	private PointF origin;
	private final String text;
	private final SizeF size;
	private final int flags;
	private Matrix2 transform = new Matrix2();

	public GlyphRun(FontDescriptor font, float fontSize, ColorValue color, PointF origin, String text, SizeF size, int flags)
	{
		this.font = font;
		this.fontSize = fontSize;
		this.color = color;
		this.origin = origin;
		this.text = text;
		this.size = size;
		this.flags = flags;
	}

	public FontDescriptor getFont()
	{
		return font;
	}

	public float getFontSize()
	{
		return fontSize;
	}

	public ColorValue getColor()
	{
		return color;
	}

	public PointF getOrigin()
	{
		return origin;
	}

	public void setOrigin(PointF origin)
	{
		this.origin = origin;
	}

	public String getText()
	{
		return text;
	}

	public SizeF getSize()
	{
		return size;
	}

	public int getFlags()
	{
		return flags;
	}

	public Matrix2 getTransform()
	{
		return transform;
	}

	/**
	 * The layout of the run is the transform that places it.
	 */
	public void setLayout(Matrix2 layout)
	{
		this.transform = layout;
	}
}
