/*
 * Drops the fourth byte of each four-byte pixel and copies the first three bytes, in their
 * original order, into a three-byte output pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb32ToRgb24Converter extends ColorConverter {
    private final static int SampleSize = 4;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // The source steps four bytes per pixel and the output three, so a 10-pixel line
                // reads 40 bytes and writes 30.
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
            }
        }
    }
}
