/*
 * Stores a red-eye effect's area count next to its rectangles.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Red-eye correction effect: the areas to correct.
 */
public class EmfPlusRedEyeCorrectionEffect extends EmfPlusImageEffectsObjectType
{
	/**
	 * Set apart from areas; neither setter checks that this equals areas.length, so iterate by the
	 * array's length.
	 */
	private int numberOfAreas;

	public int getNumberOfAreas()
	{
		return numberOfAreas;
	}

	public void setNumberOfAreas(int value)
	{
		numberOfAreas = value;
	}

	/**
	 * Kept and returned by reference, never copied.
	 */
	private Rectangle[] areas;

	public Rectangle[] getAreas()
	{
		return areas;
	}

	public void setAreas(Rectangle[] value)
	{
		areas = value;
	}
}
