package com.aspose.flow.model;

/**
 * The colour of a run as the bytes of a COLORREF.
 */
public class RunColor
{
	private final byte red;
	private final byte green;
	private final byte blue;

	public RunColor(java.awt.Color color)
	{
		red = (byte)color.getRed();
		green = (byte)color.getGreen();
		blue = (byte)color.getBlue();
	}

	public byte getRed()
	{
		return red;
	}

	public byte getGreen()
	{
		return green;
	}

	public byte getBlue()
	{
		return blue;
	}
}
