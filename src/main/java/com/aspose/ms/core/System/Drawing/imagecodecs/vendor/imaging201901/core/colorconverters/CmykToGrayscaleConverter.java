/*
 * Writes each CMYK pixel as one gray byte, weighted from the RGB values the base class derives.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Converts CMYK to 8-bit grayscale.
 */
public class CmykToGrayscaleConverter extends CmykConverterBase
{
	@Override
	protected int writePixel(byte[] output, int offset, int r, int g, int b)
	{
		output[offset] = (byte) gray(r, g, b);
		return offset + 1;
	}
}
