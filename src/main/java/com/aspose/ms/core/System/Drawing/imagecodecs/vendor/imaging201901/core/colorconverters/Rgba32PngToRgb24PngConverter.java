/*
 * Copies the red, green and blue bytes of each four-byte RGBA pixel into a three-byte output pixel
 * in the same order and drops alpha, line by line from LineSize-spaced source rows into
 * destinationBytesPerLine-spaced output rows.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * RGBA32 PNG to RGB24 converter.
 */
public class Rgba32PngToRgb24PngConverter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        byte r;
        byte g;
        byte b;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            // Each row restarts at its own offset, so bytes past a row's last pixel are never
            // read.
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex++];
                // The alpha byte is stepped over and never copied.
                byteIndex++;

                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;
            }
        }
    }
}
