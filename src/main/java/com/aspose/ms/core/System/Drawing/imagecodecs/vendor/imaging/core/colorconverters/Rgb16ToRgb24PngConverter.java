/*
 * Expands rows of 16-bit pixels holding three 5-bit channels into three bytes per pixel in red,
 * green, blue order. Each row starts LineSize bytes further into the source and
 * destinationBytesPerLine bytes further into the output. byteIndex is reset per row and steps two
 * source bytes per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToRgb24PngConverter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToRgb24PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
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
                // Low byte first; red comes from bits 10 to 14, green 5 to 9, blue 0 to 4, and bit
                // 15 is masked off.
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);
                
                // Rounded expansion: 0 stays 0 and 31 gives 255.5, cast to 255, so the full 0 to
                // 255 range is reached.
                byte r = (byte)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                byte g = (byte)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                byte b = (byte)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));

                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;

                byteIndex += SampleSize;
            }
        }
    }
}
