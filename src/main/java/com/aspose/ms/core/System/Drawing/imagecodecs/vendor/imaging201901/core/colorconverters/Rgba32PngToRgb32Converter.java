/*
 * Reorders each four-byte RGBA pixel to blue, green, red, alpha and keeps alpha; pixels stay four
 * bytes, but output rows step by destinationBytesPerLine while source rows step by LineSize, so
 * row padding can differ.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * RGBA32 PNG to RGB32 converter.
 */
public class Rgba32PngToRgb32Converter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        byte r;
        byte g;
        byte b;
        byte a;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;

            int destOffset = j * destinationBytesPerLine + outputOffset;

            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex++];
                a = data[byteIndex++];

                // Only red and blue trade places; green and alpha keep their positions.
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
                outputData[destOffset++] = a;
            }
        }
    }
}
