package com.aspose.ms.imaging.tiff.tags.factories;

import com.aspose.ms.imaging.tiff.tags.TiffTag;

/** Makes an empty tag of one data type. */
public interface TagFactory
{
	TiffTag createTag(int tagId);
}
