/*
 * Expands 2-byte gray-plus-alpha pixels into 4-byte pixels one line at a time. Line j reads from
 * offset plus j times LineSize and writes from outputOffset plus j times destinationBytesPerLine;
 * bitStart is not used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Gray goes to R, G and B. Alpha is copied from the source alpha, so the output keeps its
 * transparency.
 */
public class GrayScaleAlphaToRgba32PngConverter extends ColorConverter
{


	public GrayScaleAlphaToRgba32PngConverter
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
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				byte gr = data[byteIndex];
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				// The source alpha is at byteIndex+1.
				outputData[destOffset++] = data[byteIndex + 1];
				// Each source pixel takes two bytes, so the next gray value is two bytes on.
				byteIndex += 2;
			}
		}
	}
}
