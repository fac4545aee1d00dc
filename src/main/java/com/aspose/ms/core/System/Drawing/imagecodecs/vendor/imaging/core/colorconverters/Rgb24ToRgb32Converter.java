/*
 * Widens each three-byte pixel to four bytes, keeping the three colour bytes in their source order
 * and appending a constant 255, line by line.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24ToRgb32Converter extends ColorConverter {
    private static final int SampleSize = 3;

    public Rgb24ToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                 Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // The read position is recomputed from the pixel number, three bytes per pixel,
                // while the output advances four bytes per pixel within lines spaced
                // destinationBytesPerLine apart.
                int byteIndex = (i * 3) + sourceOffset;
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex];
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
                // The byte order is unchanged and only the fourth byte is added, so source 10, 20,
                // 30 becomes 10, 20, 30, 255.
                outputData[destOffset++] = (byte)255;
            }
        }
    }
}
