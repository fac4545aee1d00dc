/*
 * Holds a solid brush's colour as one packed 32-bit int.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A solid brush colour.
 */
public class EmfPlusSolidBrushData extends EmfPlusBaseBrushData
{
	/**
	 * Any colour whose top byte is 0x80 or more is negative as a Java int, e.g. 0xFF0000FF is
	 * -16776961, so mask before widening to long.
	 */
	private int solidArgb32Color;

	public int getSolidArgb32Color()
	{
		return solidArgb32Color;
	}

	public void setSolidArgb32Color(int value)
	{
		solidArgb32Color = value;
	}
}
