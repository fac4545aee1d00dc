/*
 * Mutable holder for one distinct color: it starts as the pixel color and is then overwritten with
 * its nearest palette color.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

class ColorEntry
{
	private int color;
	public final int getColor()
	{
		return color;
	}
	public final void setColor(int value)
	{
		color = value;
	}

	public ColorEntry(int icolor)
	{
		setColor(icolor);
	}
}
