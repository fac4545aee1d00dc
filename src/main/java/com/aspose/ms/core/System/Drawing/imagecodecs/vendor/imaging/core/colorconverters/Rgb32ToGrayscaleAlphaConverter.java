/*
 * Reduces four-byte pixels to two-byte grey-plus-alpha pixels, line by line. Lines step by
 * LineSize in the source and destinationBytesPerLine in the output. The grey value is a weighted
 * sum of the three colour bytes. The second output byte is always fully opaque.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb32ToGrayscaleAlphaConverter extends ColorConverter
{
	private static final int SampleSize = 4;

	public Rgb32ToGrayscaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				byte r, g, b;
				b = data[byteIndex++];
				g = data[byteIndex++];
				r = data[byteIndex++];
				// The source's fourth byte is ignored, so its alpha is not carried over.
				byteIndex++; // jump alpha

				// The weights sum to one, so the result stays within 0..255. The cast truncates
				// rather than rounds: r = 100, g = b = 0 gives 21.26, written as 21.
				outputData[destOffset++] = (byte)(int)(0.21260D * (r & 0xFF) + 0.71520D * (g & 0xFF) + 0.0722D * (b & 0xFF));
				// The output alpha is fixed at 255, even for source pixels that were transparent.
				outputData[destOffset++] = (byte)(0xFF);
			}
		}
	}
}
