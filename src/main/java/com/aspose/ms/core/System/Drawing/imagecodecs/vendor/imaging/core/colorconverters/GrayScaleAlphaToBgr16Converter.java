/*
 * Turns 2-byte gray-plus-alpha pixels into 16-bit pixels whose three 5-bit fields all hold the
 * scaled gray level. Alpha is dropped and bit 15 stays zero.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayScaleAlphaToBgr16Converter extends ColorConverter
{


	/**
	 * Keeps the low 5 bits of each scaled value.
	 */
	private static final int ByteMask = 31;


	/**
	 * Source bytes per pixel: gray, then alpha.
	 */
	private static final int SampleSize = 2;

	public GrayScaleAlphaToBgr16Converter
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
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = (i * SampleSize) + sourceOffset;
				byte gray = data[byteIndex];
				// Gray 255 scales to 31.5 before truncation, giving 31 in each field and 0x7FFF
				// overall; gray 0 gives 0.
				int reverseVal =
					(ByteMask & (int) (((gray & 0xff) / 8.225806451612904) + 0.5)) |
					((ByteMask & (int) (((gray & 0xff) / 8.225806451612904) + 0.5)) << 5) |
					((ByteMask & (int) (((gray & 0xff) / 8.225806451612904) + 0.5)) << 10);
				// Low byte first: 0x7FFF is written as 0xFF then 0x7F.
				outputData[destOffset++] = (byte) (reverseVal & 0xff);
				outputData[destOffset++] = (byte) ((reverseVal & 0xff00) >> 8);
			}
		}
	}
}
