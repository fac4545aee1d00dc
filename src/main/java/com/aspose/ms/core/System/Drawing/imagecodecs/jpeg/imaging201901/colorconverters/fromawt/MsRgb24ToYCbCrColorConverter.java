package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.Rgb24ToYCbCrColorConverter;

/**
 * The 24bpp RGB to YCbCr converter, with a per-pixel entry for pixels unpacked from ints.
 */
class MsRgb24ToYCbCrColorConverter extends Rgb24ToYCbCrColorConverter
{
	/**
	 * Writes the Y, Cb and Cr bytes of one pixel at output[offset..offset + 2]; the tables are
	 * those built by initialize.
	 */
	void convert(byte r, byte g, byte b, byte[] output, int offset)
	{
		output[offset] = (byte)((rgbYccTable[(r & 0xFF) + 0] + rgbYccTable[(g & 0xFF) + 256] + rgbYccTable[(b & 0xFF) + 512]) >> 16);
		output[offset + 1] = (byte)((rgbYccTable[(r & 0xFF) + 768] + rgbYccTable[(g & 0xFF) + 1024] + rgbYccTable[(b & 0xFF) + 1280]) >> 16);
		output[offset + 2] = (byte)((rgbYccTable[(r & 0xFF) + 1280] + rgbYccTable[(g & 0xFF) + 1536] + rgbYccTable[(b & 0xFF) + 1792]) >> 16);
	}
}
