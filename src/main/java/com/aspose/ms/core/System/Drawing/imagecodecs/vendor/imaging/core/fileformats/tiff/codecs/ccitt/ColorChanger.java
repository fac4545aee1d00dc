package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;

import java.awt.Color;

public class ColorChanger
{
	/**
	 * Index 0 holds the color a line starts with, and index 1 holds the other color.
	 */
	protected final int[] ReferenceColors;

	public int getReferenceColorGrayscaleValue()
	{
		return referenceColorsValues[referenceColorIndex];
	}

	public int getNextColorIndex()
	{
		// There are only two colors, so the index wraps from 1 back to 0.
		int next = referenceColorIndex + 1;
		if (next > 1)
		{
			next = 0;
		}
		return next;
	}

	protected int referenceColorIndex;
	/**
	 Current color index   
	*/
	public int getCurrentColorIndex()
	{
		return referenceColorIndex;
	}

	protected int[] changes;


	protected int changeIndex;

	public int[] getChanges()
	{
		return changes;
	}

	private final int[] referenceColorsValues;
	/**
	 Initialize new instance of the extension color changer
	 
	 @param minIsWhite color is inversed
	*/
	public ColorChanger(int width, boolean minIsWhite)
	{
		if (minIsWhite)
		{
			ReferenceColors = new int[] {ColorHelper.toArgb(Color.WHITE), ColorHelper.toArgb(Color.BLACK)};
			// Grayscale values are scaled by 100, so white is 25500.
			referenceColorsValues = new int[] {255 * 100, 0}; //Here we setup grayscale values for MinIsWhite mode for white and black
		}
		else
		{
			ReferenceColors = new int[] {ColorHelper.toArgb(Color.BLACK), ColorHelper.toArgb(Color.WHITE)};
			referenceColorsValues = new int[] {0, 255 * 100};
		}
		// The array has one run-length slot per possible change on a line, plus one.
		changes = new int[width + 1];
	}

	/**
	 Clear current color
	*/
	public void clearCurrentColor()
	{
		referenceColorIndex = 0;
	}

	/**
	 Change current color
	*/
	public void changeCurrentColor()
	{
		changeIndex++;
		referenceColorIndex++;
		if (referenceColorIndex == 2)
		{
			referenceColorIndex = 0;
		}
	}
}
