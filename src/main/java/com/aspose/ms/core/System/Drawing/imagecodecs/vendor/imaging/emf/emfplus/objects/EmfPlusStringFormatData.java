/*
 * Carries the variable-length parts of a string format, its tab stop positions and its character
 * ranges, as two arrays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

public class EmfPlusStringFormatData extends EmfPlusStructureObjectType
{
	// Array of TabStops (float)
	private float[] tabStops;

	public final float[] getTabStops()
	{
		return tabStops;
	}

	/**
	 * Stores the caller's array reference, so later changes to that array show through
	 * getTabStops.
	 */
	public final void setTabStops(float[] value)
	{
		tabStops = value;
	}

	private EmfPlusCharacterRange[] charRange;

	public final EmfPlusCharacterRange[] getCharRange()
	{
		return charRange;
	}

	public final void setCharRange(EmfPlusCharacterRange[] value)
	{
		charRange = value;
	}
}
