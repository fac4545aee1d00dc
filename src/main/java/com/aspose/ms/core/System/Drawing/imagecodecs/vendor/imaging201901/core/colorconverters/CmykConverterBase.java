package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Base of the CMYK converters. The CMYK samples are stored inverted (as in Adobe JPEG files: 255 means no ink), so a
 * color channel is sample(C, M or Y) * sample(K) / 255.
 */
abstract class CmykConverterBase extends ColorConverter
{
	private static final int SAMPLE_SIZE = 4;

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				int index = sourceOffset + i * SAMPLE_SIZE;
				int k = data[index + 3] & 0xFF;
				int r = (data[index] & 0xFF) * k / 255;
				int g = (data[index + 1] & 0xFF) * k / 255;
				int b = (data[index + 2] & 0xFF) * k / 255;
				destOffset = writePixel(outputData, destOffset, r, g, b);
			}
		}
	}

	/**
	 * Writes one pixel in the destination format and returns the offset after it.
	 */
	protected abstract int writePixel(byte[] output, int offset, int r, int g, int b);

	protected static int gray(int r, int g, int b)
	{
		return (int) (0.2126 * r + 0.7152 * g + 0.0722 * b);
	}
}
