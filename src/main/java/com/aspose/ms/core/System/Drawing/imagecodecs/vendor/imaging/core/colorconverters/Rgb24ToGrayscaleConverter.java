/*
 * Reduces each three-byte pixel, stored blue first, to a single grey byte by weighting red, green
 * and blue and truncating the sum.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24ToGrayscaleConverter extends ColorConverter {
    private static final int ByteMask = 31;
    private static final int SampleSize = 3;

    public Rgb24ToGrayscaleConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                     PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            // The source advances three bytes per pixel while the output advances one, so each
            // output line needs at least samplesCount bytes.
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex++];

                // weighted luminance of the three channels
                outputData[destOffset++] = (byte)((0.2126 * (r & 255)) + (0.7152 * (g & 255)) + (0.0722 * (b & 255)));
            }
        }
    }

}
