/*
 * Packs each CMYK-derived pixel into two little-endian bytes holding 5-bit blue, green and red.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to RGB16 555 (little-endian, 5 bits per channel).
 */
public class CmykToRgb16Converter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		// Each channel scales to 0..31, so r=255 gives 255*31/255 = 31 at bits 10..14.
		int value = (Math.round(b * 31 / 255f)) | (Math.round(g * 31 / 255f) << 5) | (Math.round(r * 31 / 255f) << 10);
		output[offset] = (byte) value;
		output[offset + 1] = (byte) (value >> 8);
		return offset + 2;
	}
}
