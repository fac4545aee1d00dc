/*
 * Converts rows of 16-bit pixels holding three 5-bit channels into two bytes per pixel: a
 * luminance byte followed by an alpha byte fixed at 255. Each row starts LineSize bytes further
 * into the source and destinationBytesPerLine bytes further into the output. Within a row,
 * byteIndex advances two bytes per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToGrayscaleAlphaConverter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToGrayscaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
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
                // Two bytes per pixel, low byte first; red is bits 10 to 14, green 5 to 9, blue 0
                // to 4.
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);

                byte r = (byte)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                byte g = (byte)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                byte b = (byte)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));

                // Rec. 709 luma weights, truncated by the cast: pure red (r = 255) gives 54.213,
                // written as 54.
                outputData[destOffset++] = (byte)((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) + (0.0722 * (b & 0xff)));
                // Alpha is always fully opaque.
                outputData[destOffset++] = (byte)255;

                byteIndex += SampleSize;
            }
        }
    }
}
