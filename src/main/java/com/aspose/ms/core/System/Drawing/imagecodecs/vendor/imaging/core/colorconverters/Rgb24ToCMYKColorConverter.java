/*
 * Converts three-byte pixels, stored blue first, into four bytes of cyan, magenta, yellow and
 * black. Each channel is inverted to the 0..1 range and black is the smallest of the three. The
 * remaining ink is rescaled by 1 - k before all four values are scaled back to 0..255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24ToCMYKColorConverter extends ColorConverter {
    public Rgb24ToCMYKColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                     Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                // The first byte feeds yellow and the third feeds cyan, so blue inverts to yellow
                // and red inverts to cyan.
                double y = 1.0 - ((data[byteIndex++] & 255) / 255.0);
                double m = 1.0 - ((data[byteIndex++] & 255) / 255.0);
                double c = 1.0 - ((data[byteIndex++] & 255) / 255.0);
                // k is the ink shared by all three channels. For bytes 0, 0, 255 (pure red), y =
                // 1, m = 1 and c = 0, so k = 0.
                double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);

                // Near-black pixels take this branch so the division below never divides by a
                // value close to zero; pure black yields 0, 0, 0, 255.
                if (msMath.abs(k - 1.0) < 0.001) {
                    y = 0.0;
                    m = 0.0;
                    c = 0.0;
                } else {
                    // For pure red, k = 0 leaves c = 0, m = 1 and y = 1, which gives output 0,
                    // 255, 255, 0.
                    c = (c - k) / (1.0 - k);
                    m = (m - k) / (1.0 - k);
                    y = (y - k) / (1.0 - k);
                }

                // Each value is clamped to 0..255 and then truncated, not rounded, by the
                // narrowing cast, so 127.5 becomes 127. The output order is C, M, Y, K.
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255.0 * c));
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255.0 * m));
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255.0 * y));
                outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255.0 * k));
            }
        }
    }
}
