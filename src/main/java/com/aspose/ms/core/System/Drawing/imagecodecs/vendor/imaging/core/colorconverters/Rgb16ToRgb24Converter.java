/*
 * Expands rows of 16-bit pixels holding three 5-bit channels into three bytes per pixel in blue,
 * green, red order. Each row starts LineSize bytes further into the source and
 * destinationBytesPerLine bytes further into the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToRgb24Converter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToRgb24Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for(int j = 0;j < linesCount;j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            for(int i = 0;i < samplesCount;i++)
            {
				// Pixel i occupies bytes 2i and 2i+1 of the row, low byte first; bit 15 is not
				// used.
				int val = data[sourceOffset + (i * 2)] & 0xff |((data[sourceOffset + (i * 2) + 1] & 0xff) << 8);

				// Rounded expansion from 0 to 31 onto 0 to 255: 16 gives 132.11, cast to 132.
				byte r = (byte)((((double)((val & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
				byte g = (byte)((((double)((val & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
				byte b = (byte)((((double)(val & 0x001f) * (255.0 / 31)) + 0.5));

                // Byte order is blue, green, red, the reverse of the PNG variant's order.
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
            }
        }
    }
}
