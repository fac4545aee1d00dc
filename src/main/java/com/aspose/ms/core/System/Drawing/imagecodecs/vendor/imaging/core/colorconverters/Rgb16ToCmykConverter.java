/*
 * Converts rows of 16-bit pixels, each packing three 5-bit channels, into three output bytes per
 * pixel by way of a cyan, magenta, yellow and black split. Each row starts LineSize bytes further
 * into the source and destinationBytesPerLine bytes further into the output. The recombination 255
 * times (1 minus rescaled c) times (1 minus k) simplifies to 255 times (1 minus c). So each output
 * byte equals the expanded red, green or blue value, up to floating-point rounding.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb16ToCmykConverter extends ColorConverter
{
    private static final int SampleSize = 2;

	public Rgb16ToCmykConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for(int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            int byteIndex = 0;

            for(int i = 0; i < samplesCount; i++)
            {
                // Low byte first; bit 15 is ignored by the masks below.
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);

                // Expands 0 to 31 onto 0 to 255 with rounding: 31 gives 255.5, cast to 255; 1
                // gives 8.73, cast to 8.
                byte r = (byte)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                byte g = (byte)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                byte b = (byte)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));

                double c = 1.0 - ((r & 0xff) / 255.0);
                double m = 1.0 - ((g & 0xff) / 255.0);
                double y = 1.0 - ((b & 0xff) / 255.0);

                // extract out k
                double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);

                // rescale to the remaining
                if(msMath.abs((k - 1.0)) < 0.001)
                {
                    // Only pure black reaches k = 1, since the next largest k is 1 minus 8/255;
                    // zeroing here avoids dividing by 1 minus k = 0.
                    c = m = y = 0.0;
                }
                else
                {
                    c = (c - k) / (1.0 - k);
                    m = (m - k) / (1.0 - k);
                    y = (y - k) / (1.0 - k);
                }

                // Clamped to 0 to 255 before narrowing to a byte; no separate black byte is
                // written.
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * (1.0 - c) * (1.0 - k))));
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * (1.0 - m) * (1.0 - k))));
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, (255.0 * (1.0 - y) * (1.0 - k))));

                byteIndex += SampleSize;
            }
        }
    }
}
