/*
 * Implements ITiffTagCreator for the TIFF UNDEFINED element type by building a TiffUndefinedType
 * for the requested tag id.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;

/**
 * Creates {@link TiffUndefinedType} tags.
 */
public class TiffUndefinedCreator implements ITiffTagCreator
{
	public TiffDataType createInstance(int tagId)
	{
		// The tag id is passed through unchanged, and each call returns a new instance, so tags
		// made here share no state.
		return new TiffUndefinedType(tagId);
	}
}
