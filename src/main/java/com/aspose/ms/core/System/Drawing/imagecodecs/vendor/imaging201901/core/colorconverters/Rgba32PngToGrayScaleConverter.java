/*
 * Reduces four-byte pixels, read as R, G, B and a dropped fourth byte, to one gray byte each,
 * weighting R, G and B by 0.2126, 0.7152 and 0.0722.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgba32PngToGrayScaleConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];
                // The fourth byte is skipped without being read, so the output carries no alpha
                // and byteIndex moves to the next pixel.
                byteIndex++;
                outputData[destOffset++] = Operators.castToByte((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) +
                        (0.0722 * (b & 0xff)), 14);
            }
        }
    }
}
