package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Reads three bytes per pixel as R, G, B and writes one luminance byte per pixel.
 */
public class Rgb24PngToGrayscaleConverter extends ColorConverter
{
	public Rgb24PngToGrayscaleConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for (int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            int byteIndex = sourceOffset;

            for (int i = 0; i < samplesCount; i++)
            {
                // The source is read in R, G, B order, as PNG stores it.
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];
                
                // Rec. 709 luma, truncated. Grey inputs are preserved, for example (100,100,100)
                // gives 100.
                outputData[destOffset++] = (byte)((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) + (0.0722 * (b & 0xff)));
            }
        }
    }
}
