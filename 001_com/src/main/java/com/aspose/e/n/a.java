package com.aspose.e.n;

import org.apache.fop.util.ColorUtil;

/**
 * ColorUtil under the name the area tree renderer calls it by.
 */
public final class a
{
	private a()
	{
	}

	/** lightenColor: positive factors lighten, negative ones darken. */
	public static com.aspose.ms.System.Drawing.e a(com.aspose.ms.System.Drawing.e color, float factor)
	{
		java.awt.Color c = ColorUtil.lightenColor(new java.awt.Color(color.k(), color.l(), color.m(), color.getA()), factor);
		return com.aspose.ms.System.Drawing.e.a(c.getAlpha(), c.getRed(), c.getGreen(), c.getBlue());
	}
}
