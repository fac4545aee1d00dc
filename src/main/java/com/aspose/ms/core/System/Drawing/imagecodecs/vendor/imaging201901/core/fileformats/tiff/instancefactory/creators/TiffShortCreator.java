/*
 * Implements ITiffTagCreator for the TIFF SHORT element type by building a TiffShortType for the
 * requested tag id.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;

/**
 * Creates {@link TiffShortType} tags.
 */
public class TiffShortCreator implements ITiffTagCreator
{
	public TiffDataType createInstance(int tagId)
	{
		// The tag id is passed through unchanged, and each call returns a new instance, so tags
		// made here share no state.
		return new TiffShortType(tagId);
	}
}
