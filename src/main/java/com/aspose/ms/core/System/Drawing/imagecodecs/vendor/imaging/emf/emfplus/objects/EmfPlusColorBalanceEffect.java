/*
 * Stores three integer adjustments, one per colour axis: cyan to red, magenta to green and yellow
 * to blue. Each is set and returned as is with no clamping, so any range limits must be applied
 * where the effect is used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Colour balance effect.
 */
public class EmfPlusColorBalanceEffect extends EmfPlusImageEffectsObjectType
{
	private int cyanRed;

	public int getCyanRed()
	{
		return cyanRed;
	}

	public void setCyanRed(int value)
	{
		cyanRed = value;
	}

	private int magentaGreen;

	public int getMagentaGreen()
	{
		return magentaGreen;
	}

	public void setMagentaGreen(int value)
	{
		magentaGreen = value;
	}

	private int yellowBlue;

	public int getYellowBlue()
	{
		return yellowBlue;
	}

	public void setYellowBlue(int value)
	{
		yellowBlue = value;
	}
}
