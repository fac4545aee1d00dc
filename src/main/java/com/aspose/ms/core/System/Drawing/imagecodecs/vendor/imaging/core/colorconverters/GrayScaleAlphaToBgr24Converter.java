/*
 * Expands 2-byte gray-plus-alpha pixels to 3-byte pixels with the gray value in all three bytes;
 * alpha is dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayScaleAlphaToBgr24Converter extends ColorConverter
{


	public GrayScaleAlphaToBgr24Converter
	(
		int width,
		int height,
		int lineSize,
		PixelDataFormat sourceFormat,
		Rectangle desiredRectangle,
		PixelDataFormat destinationFormat,
		int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert
	(
		byte[] data,
		int offset,
		int bitStart,
		int samplesCount,
		int linesCount,
		byte[] outputData,
		int outputOffset,
		int destinationBytesPerLine)
	{
		// bitStart is unused, so offset must already point at the first pixel's gray byte; each
		// input line starts LineSize bytes after the previous one.
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				byte gr = data[byteIndex];
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				// Skips the alpha byte to reach the next pixel's gray byte.
				byteIndex += 2;
			}
		}
	}
}
