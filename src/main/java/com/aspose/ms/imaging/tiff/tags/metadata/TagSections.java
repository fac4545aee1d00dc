package com.aspose.ms.imaging.tiff.tags.metadata;

import com.aspose.ms.imaging.tiff.tags.TiffTag;

/** The tags of the Exif and GPS sub-IFDs; null when a section is absent. */
public class TagSections
{
	private final TiffTag[] exifTags;
	private final TiffTag[] gpsTags;

	public TagSections(TiffTag[] exifTags, TiffTag[] gpsTags)
	{
		this.exifTags = exifTags;
		this.gpsTags = gpsTags;
	}

	public TiffTag[] getExifTags()
	{
		return exifTags;
	}

	public TiffTag[] getGpsTags()
	{
		return gpsTags;
	}
}
