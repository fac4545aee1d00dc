/*
 * Turns four-byte pixels into gray-and-alpha pairs: the first three bytes give a weighted
 * luminance, and the fourth is copied unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgba32PngToGrayScaleAlphaConverter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                // Read order is R, G, B, A, as PNG stores it.
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];
                byte a = data[byteIndex++];
                // The weights add up to 1, so the gray value stays between the smallest and
                // largest of R, G and B, up to rounding.
                outputData[destOffset++] = Operators.castToByte((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) +
                        (0.0722 * (b & 0xff)), 14);
                outputData[destOffset++] = a;
            }
        }
    }
}
