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
		int outidx = 0;
		// Every third byte is taken as Y across the whole data array, starting at index 0 and
		// output index 0, and the offset and line arguments are not used.
		for (int i = 0; i < data.length; i += 3)
		{
			outputData[outidx++] = data[i]; // Y value of YCbCr color space is grayscale.
		}
	}
}
