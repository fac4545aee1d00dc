/*
 * Holds a hatch style code and two colours, fore and back, each as one int. Java ints are signed,
 * so a colour with its top bit set reads back negative. Take its channels with unsigned shifts and
 * masks: (c >>> 24) & 0xFF gives the top byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A hatch brush: style, fore and back colours.
 */
public class EmfPlusHatchBrushData extends EmfPlusBaseBrushData
{
	private int hatchStyle;

	public int getHatchStyle()
	{
		return hatchStyle;
	}

	public void setHatchStyle(int value)
	{
		hatchStyle = value;
	}

	private int foreArgb32Color;

	public int getForeArgb32Color()
	{
		return foreArgb32Color;
	}

	public void setForeArgb32Color(int value)
	{
		foreArgb32Color = value;
	}

	private int backArgb32Color;

	public int getBackArgb32Color()
	{
		return backArgb32Color;
	}

	public void setBackArgb32Color(int value)
	{
		backArgb32Color = value;
	}
}
