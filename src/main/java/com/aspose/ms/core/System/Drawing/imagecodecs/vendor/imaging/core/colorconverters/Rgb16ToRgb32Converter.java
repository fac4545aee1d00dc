/*
 * Expands rows of 16-bit pixels holding three 5-bit channels into four bytes per pixel: blue,
 * green, red, then 255. Each row starts LineSize bytes further into the source and
 * destinationBytesPerLine bytes further into the output. The source index is recomputed from i for
 * every pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToRgb32Converter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for(int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            for(int i = 0; i < samplesCount; i++)
            {
                int byteIndex = i * SampleSize;

                // Low byte first, so bytes 0x00 then 0x7C give 0x7C00, full red with green and
                // blue at 0.
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);

                // That pixel expands to r = 255 (31 times 255/31 plus 0.5, truncated), g = 0, b =
                // 0, and is written as bytes 0, 0, 255, 255.
                byte r = (byte)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                byte g = (byte)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                byte b = (byte)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));

                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
                outputData[destOffset++] = (byte)255;
            }
        }
    }
}
