package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;

/**
 * Converts decoded pixels from the color space of an embedded ICC profile to RGB, in place.
 */
public interface IIccProfileToColorConverter
{
	void convert(int[] imageBitmap, Rectangle areaToProcess, Stream srcProfile, LoadOptions loadOptions);
}
