/*
 * Copies the gray byte of each 2-byte gray-plus-alpha pixel into three output bytes; alpha is
 * dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleAlphaToRgb24PngConverter extends ColorConverter
{


	public GrayscaleAlphaToRgb24PngConverter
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
		for (int j = 0; j < linesCount; j++)
		{
			// Line j reads from offset plus j times LineSize and writes from outputOffset plus j
			// times destinationBytesPerLine. bitStart is ignored, so offset must already sit on a
			// gray byte.
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				byte g = data[byteIndex++];
				// skip the alpha sample
				byteIndex++;

				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
			}
		}
	}
}
