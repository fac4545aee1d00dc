/*
 * Drops the alpha byte from 2-byte gray-plus-alpha pixels, writing one gray byte per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleAlphaToGrayscaleConverter extends ColorConverter
{


	public GrayscaleAlphaToGrayscaleConverter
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
			// Each line's input starts LineSize bytes after the previous one and its output
			// destinationBytesPerLine bytes after; bitStart is not used.
			int byteIndex = offset + (this.LineSize * j);
			int outidx = (j * destinationBytesPerLine) + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				outputData[outidx++] = data[byteIndex];
				// Steps over the alpha byte to the next gray byte.
				byteIndex += 2;
			}
		}
	}
}
