/*
 * Builds a Pen2 from a LineStyle: the brush goes through BrushConverter, then each stroke property
 * is copied one to one. The custom dash count is copied only when the style's dash type is 5. The
 * dash pattern is copied only when it is non-empty and the pen's dash type is not 1.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.drawing.LineStyle;
import com.aspose.slides.imaging.bitmap.Pen2;

public class StyleConverter
{
	private StyleConverter()
	{
	}

	public static Pen2 convertStyle(LineStyle style)
	{
		Pen2 pen = new Pen2(BrushConverter.convert(style.getBrush()));

		pen.setAlignment(style.getAlignment());
		pen.setLineJoin(style.getLineJoin());
		pen.setMiterLimit(style.getMiterLimit());
		pen.setStartCap(style.getStartCap());
		pen.setEndCap(style.getEndCap());
		pen.setDashCap(style.getDashCap());
		pen.setCompoundCount(style.getCompoundCount());
		pen.setDashOffset(style.getDashOffset());
		pen.setDashType(style.getDashType());

		if (style.getDashType() == 5)
		{
			pen.setCustomDashCount(style.getCustomDashCount());
		}

		if (style.getDashPattern().length > 0 && pen.getDashType() != 1)
		{
			pen.setDashPattern(style.getDashPattern());
		}

		return pen;
	}
}
