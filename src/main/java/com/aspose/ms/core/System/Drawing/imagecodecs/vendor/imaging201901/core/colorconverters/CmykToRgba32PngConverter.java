package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to PNG RGBA32 (bytes R, G, B, A).
 */
public class CmykToRgba32PngConverter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		output[offset] = (byte) r;
		output[offset + 1] = (byte) g;
		output[offset + 2] = (byte) b;
		output[offset + 3] = (byte) 0xFF;
		return offset + 4;
	}
}
