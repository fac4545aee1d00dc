/*
 * Expands 2-byte gray-plus-alpha pixels to 4-byte pixels with gray in the first three bytes and
 * the fourth fixed at 0xFF, so source transparency is discarded.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleAlphaToBgr32Converter extends ColorConverter
{

	/**
	 * Source bytes per pixel: gray, then alpha.
	 */
	private static final int SampleSize = 2;

	public GrayscaleAlphaToBgr32Converter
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
			// Input lines step by LineSize and output lines by destinationBytesPerLine. bitStart
			// is ignored, so offset must point at a gray byte.
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				byte g = data[byteIndex];
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = (byte) 0xFF;
				byteIndex += 2;
			}
		}
	}
}
