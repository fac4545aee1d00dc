package com.aspose.html.render;

import com.aspose.graphics.paint.ColorValue;

/** The default logical palette of a metafile: the 16 standard VGA colours, looked up by index (taken modulo 16). */
public final class DefaultPalette
{
	private static final int[] RGB = { 0x000000, 0x800000, 0x008000, 0x808000, 0x000080, 0x800080, 0x008080, 0xC0C0C0,
		0x808080, 0xFF0000, 0x00FF00, 0xFFFF00, 0x0000FF, 0xFF00FF, 0x00FFFF, 0xFFFFFF };

	private DefaultPalette()
	{
	}

	public static ColorValue getColor(int index)
	{
		return new ColorValue(0xFF000000 | RGB[(index % RGB.length + RGB.length) % RGB.length]);
	}

	/** A palette that starts as the default one and whose entries can be replaced. */
	public static final class Palette
	{
		private final ColorValue[] colors = new ColorValue[RGB.length];

		public Palette()
		{
			for (int index = 0; index < colors.length; index++)
			{
				colors[index] = DefaultPalette.getColor(index);
			}
		}

		public ColorValue getColor(int index)
		{
			return colors[(index % colors.length + colors.length) % colors.length];
		}
	}
}
