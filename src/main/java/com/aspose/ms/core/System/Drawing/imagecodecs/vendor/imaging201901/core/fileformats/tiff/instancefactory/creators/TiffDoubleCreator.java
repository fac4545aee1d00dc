/*
 * Produces double-precision tags via ITiffTagCreator, so code that holds only the interface gets a
 * TiffDoubleType without knowing the concrete class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffDoubleType;

/**
 * Creates {@link TiffDoubleType} tags.
 */
public class TiffDoubleCreator implements ITiffTagCreator
{
	public TiffDataType createInstance(int tagId)
	{
		// Returns a new tag per call, upcast to TiffDataType.
		return new TiffDoubleType(tagId);
	}
}
