package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Conversion from YCbCr color space to Grayscale with alpha
*/
public class YCbCrToGrayscaleAlphaConverter extends ColorConverter
{
	public YCbCrToGrayscaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// The first byte of every three-byte sample is read as Y, line by line, starting at the given offsets.
		for (int line = 0; line < linesCount; line++)
		{
			int i = offset + line * LineSize;
			int outidx = outputOffset + line * destinationBytesPerLine;
			for (int s = 0; s < samplesCount; s++)
			{
				outputData[outidx] = data[i];
				// -1 as a byte is 0xFF, a fully opaque alpha.
				outputData[outidx + 1] = -1; // Opaque
				outidx += 2;
				i += 3;
			}
		}
	}
}
