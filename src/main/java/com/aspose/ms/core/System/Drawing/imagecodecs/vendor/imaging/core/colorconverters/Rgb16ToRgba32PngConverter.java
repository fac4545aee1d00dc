/*
 * Expands rows of 16-bit pixels holding three 5-bit channels into four bytes per pixel: red,
 * green, blue, then an alpha of 255. Each row starts LineSize bytes further into the source and
 * destinationBytesPerLine bytes further into the output. byteIndex restarts at 0 per row and steps
 * two bytes per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToRgba32PngConverter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToRgba32PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for (int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            int byteIndex = 0;
            
            for (int i = 0; i < samplesCount; i++)
            {
                // Low byte first; bit 15 is ignored by the masks below.
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);
                
                // Rounded expansion from 0 to 31: 10 gives 82.76, cast to 82.
                byte r = (byte)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                byte g = (byte)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                byte b = (byte)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));
                
                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;
                // Bit 15 is not read as alpha; every pixel is written opaque.
                outputData[destOffset++] = (byte)255;

                byteIndex += SampleSize;
            }
        }
    }
}
