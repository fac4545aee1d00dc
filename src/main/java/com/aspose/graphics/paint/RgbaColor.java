/*
 * Packs alpha, red, green and blue into the single ARGB int of the base colour and unpacks each
 * channel from it again.
 */
package com.aspose.graphics.paint;

import com.aspose.h.paint.ColorValue;
import com.aspose.ms.System.Drawing.Color;

/**
 * The page scene's colour under the name the XAML reader uses, with its channels.
 */
public class RgbaColor extends ColorValue
{
	/**
	 * EMPTY is transparent black with all four channels zero, unlike BLACK, which is opaque.
	 */
	public static final RgbaColor EMPTY = new RgbaColor(0, 0, 0, 0);
	public static final RgbaColor WHITE = new RgbaColor(255, 255, 255);
	public static final RgbaColor BLACK = new RgbaColor(0, 0, 0);

	public RgbaColor(int a, int r, int g, int b)
	{
		// Each channel is masked to 8 bits before shifting, so 256 becomes 0 and -1 becomes 255.
		super((a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
	}

	public RgbaColor(int r, int g, int b)
	{
		this(255, r, g, b);
	}

	public int getA()
	{
		// The unsigned shift keeps alpha in 0..255 even though the int is negative whenever alpha
		// is 128 or more.
		return getArgb() >>> 24;
	}

	public int getR()
	{
		return getArgb() >> 16 & 0xFF;
	}

	public int getG()
	{
		return getArgb() >> 8 & 0xFF;
	}

	public int getB()
	{
		return getArgb() & 0xFF;
	}

	public Color toSystemColor()
	{
		return Color.fromArgb(getArgb());
	}
}
