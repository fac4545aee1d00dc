/*
 * Packs pixels of three source bytes into two-byte 15-bit values, five bits per channel, written
 * low byte first. Lines are read LineSize bytes apart and written destinationBytesPerLine bytes
 * apart.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb24ToRgb16Converter extends ColorConverter {
    private final static int SampleSize = 3;
    private final static int ByteMask = 31;


    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                int byteIndex = (i * SampleSize) + sourceOffset;
                byte r;
                byte g;
                byte b;
                b = data[byteIndex++];
                g = data[byteIndex++];
                r = data[byteIndex];

                // 5 bits per channel: each 8-bit value is scaled by 31/255 and rounded
                int rev = ((ByteMask & Operators.castToInt32(((b & 0xff) / 8.225806451612904) + 0.5, 14)) |
                        ((ByteMask & Operators.castToInt32(((g & 0xff) / 8.225806451612904) + 0.5, 14)) << 5) |
                        ((ByteMask & Operators.castToInt32(((r & 0xff) / 8.225806451612904) + 0.5, 14)) << 10));

                // The first source byte lands in bits 0-4, the second in bits 5-9 and the third in
                // bits 10-14, which leaves bit 15 clear. For example, a first byte of 128 gives
                // 128 / 8.2258 + 0.5 = 16.06, which is stored as 16.
                outputData[destOffset++] = (byte)(rev & 0xff);
                outputData[destOffset++] = (byte)((rev & 0xff00) >> 8);
            }
        }
    }
}
