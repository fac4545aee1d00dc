package com.aspose.ms.imaging.core;

/** Something described by TIFF tags, which may carry a colour map. */
public abstract class TiffObject
{
	/** The colour map, or null when there is none. */
	public abstract TiffColorMap getColorMap();
}
