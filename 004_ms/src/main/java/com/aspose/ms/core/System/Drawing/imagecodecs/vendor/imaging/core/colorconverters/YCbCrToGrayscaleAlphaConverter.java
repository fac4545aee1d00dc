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
		int outidx = 0;
		// Every third byte is read as Y across the whole data array, starting at index 0, while
		// the offset, count and line arguments are not used.
		for (int i = 0; i < data.length; i += 3)
		{
			outputData[outidx] = data[i];
			// -1 as a byte is 0xFF, a fully opaque alpha.
			outputData[outidx + 1] = -1; // Opaque
			outidx += 2;
		}
	}
}
