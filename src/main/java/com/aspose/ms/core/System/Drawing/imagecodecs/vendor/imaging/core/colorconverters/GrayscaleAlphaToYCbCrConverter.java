/*
 * Writes each 2-byte gray-plus-alpha pixel as three bytes. Gray goes in the first, and 0x80, the
 * midpoint of a byte's range, goes in the other two; alpha is dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleAlphaToYCbCrConverter extends ColorConverter
{


	public GrayscaleAlphaToYCbCrConverter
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
			int byteIndex = offset + (this.LineSize * j);
			int outidx = (j * destinationBytesPerLine) + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				// outidx moves by 3 and byteIndex by 2 per pixel, which keeps input and output
				// aligned pixel for pixel.
				outputData[outidx] = data[byteIndex];
				outputData[outidx + 1] = (byte) 0x80;
				outputData[outidx + 2] = (byte) 0x80;
				outidx += 3;
				byteIndex += 2;
			}
		}
	}
}
