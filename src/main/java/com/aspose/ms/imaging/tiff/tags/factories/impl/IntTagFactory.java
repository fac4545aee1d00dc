/*
 * Makes an IntArrayTag with the id and no values; its count is 0 until setValues.
 */
package com.aspose.ms.imaging.tiff.tags.factories.impl;

import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.IntArrayTag;
import com.aspose.ms.imaging.tiff.tags.factories.TagFactory;

/** Makes empty IntArrayTag tags. */
public class IntTagFactory implements TagFactory
{
	@Override
	public TiffTag createTag(int tagId)
	{
		return new IntArrayTag(tagId);
	}
}
