/*
 * Turns four-byte pixels into two-byte pairs: a weighted luminance from the first three bytes,
 * followed by a constant 0xff.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb32ToGrayscaleAlphaConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r;
                byte g;
                byte b;
                b = data[byteIndex++];
                g = data[byteIndex++];
                r = data[byteIndex++];
                // The fourth source byte is skipped, so its value never reaches the output; 0xff
                // is written in its place.
                byteIndex++;
                // The weights add up to 1, so the gray value lies between the smallest and largest
                // of the three bytes, up to rounding.
                outputData[destOffset++] = Operators.castToByte((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) +
                        (0.0722 * (b & 0xff)), 14);
                outputData[destOffset++] = (byte)0xff;
            }
        }
    }
}
