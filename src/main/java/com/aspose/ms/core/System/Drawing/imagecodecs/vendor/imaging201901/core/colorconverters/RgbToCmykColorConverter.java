/*
 * Converts pixels of 24 or more bits into four output bytes computed from the first three source
 * bytes, using min-based black extraction. All-zero and all-0xff pixels are written directly.
 * Other colors take a floating-point path whose results are clamped to 0..255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class RgbToCmykColorConverter extends ColorConverter {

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
                // Skips the bytes beyond the first three: 0 for a 24-bit source and 1 for a 32-bit
                // source.
                int shiftBytes = (SourcePixelSize - 24) / 8;
                byteIndex += shiftBytes;
                // For all-zero input, k would equal 1 and the divisions by 1 - k below would
                // divide by zero, so this case is written directly as four zero bytes.
                if ((b & 0xff) == 0 && (g & 0xff) == 0 && (r & 0xff) == 0) {
                    outputData[destOffset++] = 0;
                    outputData[destOffset++] = 0;
                    outputData[destOffset++] = 0;
                    outputData[destOffset++] = 0;
                } else if ((b & 0xff) == 0xff && (g & 0xff) == 0xff && (r & 0xff) == 0xff) {
                    outputData[destOffset++] = (byte)0xff;
                    outputData[destOffset++] = (byte)0xff;
                    outputData[destOffset++] = (byte)0xff;
                    outputData[destOffset++] = (byte)0xff;
                } else {
                    double d1 = 0xff;
                    double y = 1.0 - (b & 0xff) / d1;
                    double m = 1.0 - (g & 0xff) / d1;
                    double c1 = 1.0 - (r & 0xff) / d1;
                    // k is the smallest of the three inverted values, capped at 1.
                    double k = msMath.min(msMath.min(msMath.min(1.0, c1), m), y);
                    double c = (c1 - k) / (1.0 - k);
                    m = (m - k) / (1.0 - k);
                    y = (y - k) / (1.0 - k);
                    // For source bytes (0, 0, 255), y = m = 1 and c1 = k = 0, so the output bytes
                    // are 255, 0, 0, 255.
                    byte c3 = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - c) * (1.0 - k))), 14);
                    byte m3 = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - m) * (1.0 - k))), 14);
                    byte y3 = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - y) * (1.0 - k))), 14);
                    byte k3 = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - k))), 14);
                    outputData[destOffset++] = c3;
                    outputData[destOffset++] = m3;
                    outputData[destOffset++] = y3;
                    outputData[destOffset++] = k3;
                }
            }
        }
    }

}
