package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import java.awt.image.BufferedImage;

/**
 * Converts pixels from the BufferedImage to raw bytes.
 */
public interface PixelsToRawBytesConverter
{
	/**
	 * Returns a newly allocated array; the layout depends on the implementation chosen by the
	 * factory.
	 */
	byte[] convert(BufferedImage srcImage);
}
