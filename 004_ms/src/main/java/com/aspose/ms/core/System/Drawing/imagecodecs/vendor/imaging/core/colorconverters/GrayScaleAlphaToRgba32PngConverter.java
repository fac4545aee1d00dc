package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Gray goes to R, G and B. Alpha is always written as 255, whatever the source alpha, so the
 * output is fully opaque.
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
				// The source alpha at byteIndex+1 is never read.
				outputData[destOffset++] = (byte) 255;
				byteIndex += 2;
			}
		}
	}
}
