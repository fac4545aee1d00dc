/*
 * Rewrites each 4-byte RGBA sample as blue, green, red, alpha and keeps the alpha byte. Source
 * lines are LineSize apart and output lines destinationBytesPerLine apart.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgba32PngToRgb32Converter extends ColorConverter
{
	private static final int SampleSize = 4;
	
	public Rgba32PngToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}
	
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;

			// Four bytes are read and four written per sample.
			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byte a = data[byteIndex++];

				// Only red and blue swap places and green and alpha stay where they are, so the
				// sample r=1, g=2, b=3, a=4 becomes 3, 2, 1, 4.
				outputData[destOffset++] = b;
				outputData[destOffset++] = g;
				outputData[destOffset++] = r;
				outputData[destOffset++] = a;
			}
		}
	}
}
