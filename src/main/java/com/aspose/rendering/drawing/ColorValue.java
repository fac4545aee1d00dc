package com.aspose.rendering.drawing;

/**
 * The PCL composer's name for a colour of the page scene (h.paint.ColorValue).
 */
public class ColorValue extends com.aspose.h.paint.ColorValue
{
	/** No colour: fully transparent. */
	public static final ColorValue EMPTY = new ColorValue(0);

	public ColorValue(int argb)
	{
		super(argb);
	}

	/** An opaque colour from its red, green and blue components (0–255). */
	public static ColorValue fromRgb(int r, int g, int b)
	{
		return new ColorValue(0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
	}
}
