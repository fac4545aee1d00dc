/*
 * Supplies ASCII tags behind the ITiffTagCreator interface, so code that holds only the interface
 * can build them without naming TiffASCIIType.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffASCIIType;

/**
 * Creates {@link TiffASCIIType} tags.
 */
public class TiffAsciiCreator implements ITiffTagCreator
{
	public TiffDataType createInstance(int tagId)
	{
		// Each call builds a new object, so the tags it returns share no state, and the tag id is
		// passed through unchecked.
		return new TiffASCIIType(tagId);
	}
}
