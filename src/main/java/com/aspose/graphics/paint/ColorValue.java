package com.aspose.graphics.paint;

/** The page scene's colour under the name the render context uses, with its named colours. */
public class ColorValue extends com.aspose.h.paint.ColorValue
{
	public static final ColorValue BLACK = new ColorValue(0xFF000000);
	public static final ColorValue TRANSPARENT = new ColorValue(0x00000000);

	public ColorValue(int argb)
	{
		super(argb);
	}
}
