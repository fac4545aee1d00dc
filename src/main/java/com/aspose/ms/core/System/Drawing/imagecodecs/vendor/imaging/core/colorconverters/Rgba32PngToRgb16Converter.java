/*
 * Packs each RGBA sample into a two-byte 5-5-5 word, dropping alpha and leaving the top bit zero.
 * Lines are walked with LineSize and destinationBytesPerLine strides from the given offsets.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Conversion From Rgba32 (PNG) to Rgb16 (Rgb) color space
*/
public class Rgba32PngToRgb16Converter extends ColorConverter
{
	private static final int ByteMask = 0x1F;
	private static final int SampleSize = 4;

	public Rgba32PngToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			// Output lines start destinationBytesPerLine apart, whatever samplesCount * 2 comes
			// to.
			int destOffset = j * destinationBytesPerLine + outputOffset;

			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++; // alpha is ignored
				// 5 bits per channel: blue in bits 0-4, green in 5-9, red in 10-14
				int reverseVal = ByteMask & (int)(((b & 0xff) / ((double)255 / 31)) + 0.5);
				reverseVal |= (ByteMask & (int)((g & 0xff) / ((double)255 / 31) + 0.5)) << 5;
				reverseVal |= (ByteMask & (int)((r & 0xff) / ((double)255 / 31) + 0.5)) << 10;
				// The low byte is written first, so the word is stored little-endian.
				outputData[destOffset++] = (byte)(reverseVal & 0xff);
				outputData[destOffset++] = (byte)((reverseVal & 0xff00) >> 8);
			}
		}
	}
}
