package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Conversion from Rgba32 (PNG) to Grayscale with alpha color space
*/
public class Rgba32PngToGrayScaleAlphaConverter extends ColorConverter
{
	public Rgba32PngToGrayScaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;

			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				// Bytes are read as red, green, blue, alpha, as PNG stores them; the luma weights
				// below rely on that order.
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byte a = data[byteIndex++];
				// Rec. 709 weights add up to 1, so the result never goes past 255; white gives
				// 255, and the cast truncates.
				byte val = (byte)(int)(0.2126 * (r & 0xff) + 0.7152 * (g & 0xff) + 0.0722 * (b & 0xff));
				outputData[destOffset++] = val;
				// Alpha is copied through unchanged, so each output pixel takes two bytes.
				outputData[destOffset++] = a;
			}
		}
	}
}
