package com.aspose.ms.imaging.core;

import java.awt.Color;

/** A TIFF palette: entry i is the colour of index i. */
public class TiffColorMap
{
	private final Color[] colors;

	public TiffColorMap(Color[] colors)
	{
		this.colors = colors;
	}

	public Color[] getColors()
	{
		return colors;
	}
}
