package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to RGB24 (bytes B, G, R).
 */
public class CmykToRgb24Converter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		output[offset] = (byte) b;
		output[offset + 1] = (byte) g;
		output[offset + 2] = (byte) r;
		return offset + 3;
	}
}
