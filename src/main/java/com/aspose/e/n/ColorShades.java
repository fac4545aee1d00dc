package com.aspose.e.n;

import org.apache.fop.util.ColorUtil;

/**
 * FOP's ColorUtil.lightenColor for the runtime's colours.
 */
public final class ColorShades
{
	private ColorShades()
	{
	}

	/** lightenColor: positive factors lighten, negative ones darken. */
	public static com.aspose.ms.System.Drawing.e lightenColor(com.aspose.ms.System.Drawing.e color, float factor)
	{
		java.awt.Color c = ColorUtil.lightenColor(new java.awt.Color(color.k(), color.l(), color.m(), color.getA()), factor);
		return com.aspose.ms.System.Drawing.e.a(c.getAlpha(), c.getRed(), c.getGreen(), c.getBlue());
	}
}
