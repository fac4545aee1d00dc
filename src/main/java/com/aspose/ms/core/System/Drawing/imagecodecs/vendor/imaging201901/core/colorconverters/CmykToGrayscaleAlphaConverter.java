package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to grayscale with alpha (bytes gray, A).
 */
public class CmykToGrayscaleAlphaConverter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		output[offset] = (byte) gray(r, g, b);
		output[offset + 1] = (byte) 0xFF;
		return offset + 2;
	}
}
