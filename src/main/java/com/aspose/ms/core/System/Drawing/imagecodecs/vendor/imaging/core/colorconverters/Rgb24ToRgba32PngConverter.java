/*
 * Expands three-byte pixels into four-byte pixels with an opaque alpha, line by line. Each source
 * line starts at offset plus LineSize times the line number. Each output line starts at
 * outputOffset plus destinationBytesPerLine times the line number. Within a line, samplesCount
 * pixels are read back to back with no padding.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 Rgb24 to Rgba32(png) color converter.
*/
public class Rgb24ToRgba32PngConverter extends ColorConverter
{
	private static final int SampleSize = 3;

	public Rgb24ToRgba32PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; ++j)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; ++i)
			{
				// The bytes are read as b, g, r and written as r, g, b, so the source pixel 10,
				// 20, 30 becomes 10 reversed to 30, 20, 10, 255.
				byte b = data[byteIndex++];
				byte g = data[byteIndex++];
				byte r = data[byteIndex++];
				outputData[destOffset++] = r;
				outputData[destOffset++] = g;
				outputData[destOffset++] = b;
				// The source carries no alpha, so every output pixel gets 255 whatever its colour.
				outputData[destOffset++] = (byte)255; // alpha value
			}
		}
	}
}
