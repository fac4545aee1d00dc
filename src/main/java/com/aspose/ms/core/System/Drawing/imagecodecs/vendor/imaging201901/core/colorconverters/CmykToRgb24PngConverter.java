package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to PNG RGB24 (bytes R, G, B).
 */
public class CmykToRgb24PngConverter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		output[offset] = (byte) r;
		output[offset + 1] = (byte) g;
		output[offset + 2] = (byte) b;
		return offset + 3;
	}
}
