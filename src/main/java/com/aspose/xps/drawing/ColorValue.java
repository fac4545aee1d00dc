package com.aspose.xps.drawing;

/**
 * The page scene's colour under the name the XPS exporter uses; EMPTY stands for "no colour".
 */
public class ColorValue extends com.aspose.h.paint.ColorValue
{
	public static final ColorValue EMPTY = new ColorValue(0);
	public static final ColorValue DEFAULT_COLOR = new ColorValue(com.aspose.h.paint.ColorValue.DEFAULT.getArgb());

	public ColorValue(int argb)
	{
		super(argb);
	}

	public boolean isEmpty()
	{
		return this == EMPTY;
	}

	public static boolean notEquals(ColorValue a, ColorValue b)
	{
		return a != b && (a == null || b == null || a.isEmpty() || b.isEmpty() || !a.equals(b));
	}
}
