/*
 * Widens each three-byte pixel to four bytes. It copies the colour bytes in their original order
 * and appends 255 as a fully opaque alpha byte, line by line.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24PngToRgba32PngConverter extends ColorConverter {
    private static final int SampleSize = 3;

    public Rgb24PngToRgba32PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                        PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            // Output lines lie destinationBytesPerLine apart and need four bytes per pixel; the
            // source reads three bytes per pixel from lines spaced LineSize apart.
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];

                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;
                // No source byte feeds this value, so source 10, 20, 30 becomes 10, 20, 30, 255.
                outputData[destOffset++] = (byte) 255;
            }
        }
    }
}
