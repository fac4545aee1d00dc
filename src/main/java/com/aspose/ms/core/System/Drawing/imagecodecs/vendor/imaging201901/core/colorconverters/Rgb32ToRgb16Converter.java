/*
 * Packs four-byte pixels into two-byte 15-bit values, five bits per channel from the first three
 * bytes, stored low byte first. The fourth source byte is never read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb32ToRgb16Converter extends ColorConverter {
    private final static int SampleSize = 4;
    private final static int ByteMask = 31;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // Pixels sit four bytes apart, so sample i starts 4 * i bytes past the line start.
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
                // If the third source byte is 255 and the others are 0, rev is 31 << 10 = 0x7C00,
                // written as 0x00 and then 0x7C.
                outputData[destOffset++] = (byte)(rev & 0xff);
                outputData[destOffset++] = (byte)((rev & 0xff00) >> 8);
            }
        }
    }
}
