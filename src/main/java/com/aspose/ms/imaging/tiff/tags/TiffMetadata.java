package com.aspose.ms.imaging.tiff.tags;

import com.aspose.ms.imaging.tiff.tags.metadata.TagSections;

/** Exif and GPS tags of a TIFF frame; either may be null. */
public class TiffMetadata extends TagSections
{
	public TiffMetadata(TiffTag[] exifTags, TiffTag[] gpsTags)
	{
		super(exifTags, gpsTags);
	}
}
