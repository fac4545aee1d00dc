/*
 * Reduces four-byte pixels to one gray byte each, weighting the third, second and first source
 * bytes by 0.2126, 0.7152 and 0.0722.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb32ToGrayscaleConverter extends ColorConverter {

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

                // Skips the fourth byte of the pixel so that the next read starts on the following
                // pixel.
                byteIndex++;
                // A pixel whose only nonzero byte is the second one, at 255, gives 0.7152 * 255,
                // about 182.
                outputData[destOffset++] = Operators.castToByte((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) +
                        (0.0722 * (b & 0xff)), 14);
            }
        }
    }
}
