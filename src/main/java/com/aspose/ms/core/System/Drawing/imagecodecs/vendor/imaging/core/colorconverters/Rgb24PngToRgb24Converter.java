/*
 * Copies three-byte pixels line by line and reverses the order of the three bytes in each pixel,
 * so the first source byte of a pixel becomes the third output byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24PngToRgb24Converter extends ColorConverter {
    private static final int SampleSize = 3;

    public Rgb24PngToRgb24Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                    PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            // Source lines start LineSize bytes apart and output lines start
            // destinationBytesPerLine bytes apart. Each pixel uses exactly three bytes on both
            // sides, so line padding is neither read nor written.
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex++];

                //Swap
                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;
            }
        }
    }
}
