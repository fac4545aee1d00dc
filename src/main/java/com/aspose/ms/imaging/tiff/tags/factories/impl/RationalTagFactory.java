/*
 * Makes a RationalArrayTag with the id and no values; its count is 0 until setValues.
 */
package com.aspose.ms.imaging.tiff.tags.factories.impl;

import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.RationalArrayTag;
import com.aspose.ms.imaging.tiff.tags.factories.TagFactory;

/** Makes empty RationalArrayTag tags. */
public class RationalTagFactory implements TagFactory
{
	@Override
	public TiffTag createTag(int tagId)
	{
		return new RationalArrayTag(tagId);
	}
}
