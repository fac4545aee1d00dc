package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Represents conversion from Rgba32 (PNG) to Grayscale color space
*/
public class Rgba32PngToGrayScaleConverter extends ColorConverter
{
	private int SampleSize = 4;
	
	public Rgba32PngToGrayScaleConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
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
				// Bytes are read as red, green, blue, alpha, as PNG stores them; swapping this order
				// changes which weight each channel gets.
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++; // alpha is ignored
				// Rec. 709 luma weights; their sum is 1, so white stays at 255, and the fraction
				// is dropped, not rounded.
				byte val = (byte)(int)(0.2126 * (r & 0xff) + 0.7152 * (g & 0xff) + 0.0722 * (b & 0xff));
				outputData[destOffset++] = val;
			}
		}
	}
}
