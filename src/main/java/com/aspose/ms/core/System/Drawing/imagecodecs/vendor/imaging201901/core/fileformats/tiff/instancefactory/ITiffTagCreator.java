package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;

/**
 * Creates the tag object of one TIFF field data type.
 */
public interface ITiffTagCreator
{
	/**
	 * Creates an empty tag of this creator's type with the given tag id.
	 */
	TiffDataType createInstance(int tagId);
}
