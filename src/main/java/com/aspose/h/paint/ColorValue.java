/*
 * Holds a colour as one packed ARGB int, with alpha in the top byte; equality and hash compare
 * only that int.
 */
package com.aspose.h.paint;

/**
 * A colour of the page scene as 32-bit ARGB.
 */
public class ColorValue
{
	/** Opaque black. */
	public static final ColorValue DEFAULT = new ColorValue(0xFF000000);

	private final int argb;

	public ColorValue(int argb)
	{
		this.argb = argb;
	}

	/**
	 * Each part is masked to its low 8 bits, so 256 wraps to 0.
	 */
	public static ColorValue fromArgb(int a, int r, int g, int b)
	{
		return new ColorValue((a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
	}

	public int getArgb()
	{
		return argb;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ColorValue && ((ColorValue) o).argb == argb;
	}

	@Override
	public int hashCode()
	{
		return argb;
	}
}
