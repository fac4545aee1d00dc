/*
 * Converts four-byte pixels, read as R, G, B and a skipped fourth byte, into four CMYK bytes. k is
 * the smallest inverted channel, the other channels are rescaled by 1 - k, and each result is
 * clamped to 0..255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class Rgba32PngToCmykColorConverter extends ColorConverter {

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
                byteIndex++;
                double c;
                double m;
                double y;
                double k;
                c = 1.0 - (r & 0xff) / 255.0;
                m = 1.0 - (g & 0xff) / 255.0;
                y = 1.0 - (b & 0xff) / 255.0;
                k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
                // k comes this close to 1 only when all three bytes are 0. Zeroing c, m and y here
                // avoids dividing by 1 - k = 0, so black becomes 0, 0, 0, 255.
                if (msMath.abs(k - 1.0) < 0.001) {
                    c = m = y = 0.0;
                } else {
                    c = (c - k) / (1.0 - k);
                    m = (m - k) / (1.0 - k);
                    y = (y - k) / (1.0 - k);
                }

                // Pure red (255, 0, 0) yields the bytes 0, 255, 255, 0.
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * c)), 14);
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * m)), 14);
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * y)), 14);
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * k)), 14);
            }
        }
    }
}
