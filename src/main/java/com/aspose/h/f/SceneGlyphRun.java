package com.aspose.h.f;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.scene.GlyphRun;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * A glyph run of the page scene (GlyphRun): drawn in
 * its font's size, filled in the fill colour (the outline colour is kept beside it).
 */
public class SceneGlyphRun extends GlyphRun
{
	private final ColorValue strokeColor;

	public SceneGlyphRun(com.aspose.h.b.c font, ColorValue fillColor, ColorValue strokeColor, PointF origin, String text, SizeF size,
		float flags)
	{
		super(font, font.getSize(), fillColor, origin, text, size, (int) flags);
		this.strokeColor = strokeColor;
	}

	public ColorValue getStrokeColor()
	{
		return strokeColor;
	}

	/** Sets the transform that places the run. */
	public void a(com.aspose.h.b.h matrix)
	{
		setLayout(matrix);
	}
}
