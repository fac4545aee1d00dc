package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Conversion from YCbCr color space to Grayscale
*/
public class YCbCrToGrayscaleColorConverter extends ColorConverter
{
	public YCbCrToGrayscaleColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// The first byte of every three-byte sample is taken as Y, line by line, starting at the
		// given offsets, with source lines LineSize apart and output lines destinationBytesPerLine
		// apart.
		for (int line = 0; line < linesCount; line++)
		{
			int inidx = offset + line * LineSize;
			int outidx = outputOffset + line * destinationBytesPerLine;
			for (int s = 0; s < samplesCount; s++, inidx += 3)
			{
				outputData[outidx++] = data[inidx]; // Y value of YCbCr color space is grayscale.
			}
		}
	}
}
