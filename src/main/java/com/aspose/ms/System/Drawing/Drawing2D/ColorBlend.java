/*
 * Holds parallel arrays of gradient colors and their positions, and converts the colors to Android
 * int colors.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Color;

public class ColorBlend
{
	public Color[] colors;
	public float[] positions;

	public ColorBlend()
	{
		this(1);
	}

	/**
	 * Both arrays start with count entries.
	 */
	public ColorBlend(int count)
	{
		if (count < 0) throw new ArgumentException("count must be >= 0");
		colors = new Color[count];
		positions = new float[count];
	}

	public Color[] getColors()
	{
		return colors;
	}

	public int[] getColorsToAndroid()
	{
		// The output has one Android int per color, at the same index.
		int[] intcolors = new int[colors.length];
		for (int i = 0; i < colors.length; ++i)
		{
			intcolors[i] = colors[i].toAndroid();
		}
		return intcolors;
	}

	public float[] getPositions()
	{
		return positions;
	}

	/**
	 * The setters replace the arrays without any length check, so colors and positions may differ
	 * in size.
	 */
	public void setColors(Color[] value)
	{
		colors = value;
	}

	public void setPositions(float[] value)
	{
		positions = value;
	}
}
