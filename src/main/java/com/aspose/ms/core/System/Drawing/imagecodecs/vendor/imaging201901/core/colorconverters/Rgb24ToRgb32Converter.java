/*
 * Widens each three-byte pixel to four bytes by copying its bytes in the same order and appending
 * a constant 0xff.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24ToRgb32Converter extends ColorConverter {

    private final static int SampleSize = 3;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // Source pixels are three bytes apart but each output pixel takes four, so
                // destinationBytesPerLine must be at least 4 * samplesCount or output lines
                // overlap.
                int byteIndex = (i * SampleSize) + sourceOffset;
                byte r;
                byte g;
                byte b;
                b = data[byteIndex++];
                g = data[byteIndex++];
                r = data[byteIndex];
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
                outputData[destOffset++] = (byte)0xff;
            }
        }
    }
}
