/*
 * Packs four-byte pixels into two-byte 5-5-5 pixels, line by line, with the usual LineSize and
 * destinationBytesPerLine strides. Each colour byte is scaled from 0..255 to 0..31 with rounding.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 RGB with 32 bpp to Rgb with 16 bpp convertor
*/
public class Rgb32ToRgb16Converter extends ColorConverter
{
	private static final int SampleSize = 4;
	/**
	 * The mask is 31, the largest 5-bit value, and doubles as the scale target.
	 */
	private static final int ByteMask = (1 << 5) - 1;
	/** 
	 Initializes a new instance of the <see cref="Rgb32ToRgb16Converter"/> class.
	*/
	public Rgb32ToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = i * 4 + sourceOffset;

				byte b = data[byteIndex++];
				byte g = data[byteIndex++];
				// The fourth source byte is never read.
				byte r = data[byteIndex];

				// Dividing by 255 / 31 and adding 0.5 rounds to 0..31. For example, 128 gives
				// 15.56 + 0.5, which truncates to 16. Blue fills bits 0-4, green bits 5-9 and red
				// bits 10-14, and bit 15 stays zero.
				int reverseVal = ((int)((b & 0xFF) / (255.0 / ByteMask) + 0.5) & ByteMask) | (((int)((g & 0xFF) / (255.0 / ByteMask) + 0.5) & ByteMask) << 5) | (((int)((r & 0xFF) / (255.0 / ByteMask) + 0.5) & ByteMask) << 10);

				// The low byte is written first. So blue 255 alone gives 31, written as 0x1F then
				// 0x00.
				outputData[destOffset++] = (byte)(reverseVal & 0xFF);
				outputData[destOffset++] = (byte)((reverseVal & 0xFF00) >> 8);
			}
		}
	}
}
