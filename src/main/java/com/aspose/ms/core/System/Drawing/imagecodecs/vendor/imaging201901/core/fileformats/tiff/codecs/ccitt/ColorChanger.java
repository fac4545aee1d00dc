package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;

public class ColorChanger
{
	/**
	 RGB values of reference colors (white and black)
	*/
	protected final int[] ReferenceColors;

	/**
	 Output strip line
	*/
	protected int[] changes;

	/**
	 The index of current change point
	*/
	protected int changeIndex;

	/**
	 Index of the current color (white or black)
	*/
	protected int referenceColorIndex;

	/**
	 The RGB grayscale values of the reference colors
	*/
	private final int[] referenceColorsValues;

	/**
	 Initializes a new instance of the ColorChanger class.

	 @param width Width of the strip/tile line.
	 @param minIsWhite if set to true then white is the first reference color.
	*/
	public ColorChanger(int width, boolean minIsWhite)
	{
		if (minIsWhite)
		{
			ReferenceColors = new int[]{Argb32Helper.getWhiteArgb(), Argb32Helper.getBlackArgb()};
			// These grayscale values are scaled by 100, so 25500 stands for 255.
			referenceColorsValues = new int[]{25500, 0};
		}
		else
		{
			ReferenceColors = new int[]{Argb32Helper.getBlackArgb(), Argb32Helper.getWhiteArgb()};
			referenceColorsValues = new int[]{0, 25500};
		}

		// one change slot per pixel plus one
		changes = new int[width + 1];
	}

	/**
	 Gets the grayscale value of current reference color.
	*/
	public final int getReferenceColorGrayscaleValue()
	{
		return referenceColorsValues[referenceColorIndex];
	}

	/**
	 Gets the next color index
	*/
	public final int getNextColorIndex()
	{
		int next = referenceColorIndex + 1;
		if (next > 1)
		{
			next = 0;
		}
		return next;
	}

	/**
	 Gets current color index.
	*/
	public final int getCurrentColorIndex()
	{
		return referenceColorIndex;
	}

	/**
	 Gets captured changes.
	*/
	public final int[] getChanges()
	{
		return changes;
	}

	/**
	 Clears the color of the current.
	*/
	public final void clearCurrentColor()
	{
		referenceColorIndex = 0;
	}

	/**
	 Negates the index of the color
	*/
	public final void changeCurrentColor()
	{
		changeIndex++;
		referenceColorIndex++;
		if (referenceColorIndex == 2)
		{
			referenceColorIndex = 0;
		}
	}
}
