/*
 * Drops the fourth byte of each four-byte pixel and keeps the other three in their original order.
 * Source lines step by LineSize and output lines by destinationBytesPerLine. Pixels are packed
 * three bytes apart in the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 RGB with 32 bpp to Rgb with 24 bpp convertor
*/
public class Rgb32ToRgb24Converter extends ColorConverter
{
	private static final int SampleSize = 4;

	/** 
	 Initializes a new instance of the <see cref="Rgb32ToRgb24Converter"/> class.
	*/
	public Rgb32ToRgb24Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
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
			for (int i = 0; i < samplesCount; i++)
			{
				// Each pixel's position is recomputed from the four-byte SampleSize, so the fourth
				// byte is stepped over without being read.
				int byteIndex = i * SampleSize + sourceOffset;

				byte b = data[byteIndex++];
				byte g = data[byteIndex++];
				byte r = data[byteIndex];

				// No reordering takes place: the first three source bytes are copied as they are,
				// so 10, 20, 30, 40 becomes 10, 20, 30.
				outputData[destOffset++] = b;
				outputData[destOffset++] = g;
				outputData[destOffset++] = r;
			}
		}
	}
}
