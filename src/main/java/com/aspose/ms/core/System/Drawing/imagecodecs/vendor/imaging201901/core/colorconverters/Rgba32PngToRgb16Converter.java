/*
 * Packs each four-byte RGBA pixel into a 16-bit value with 5 bits per channel, red highest and
 * blue lowest, and writes it as two bytes, low byte first; alpha is never read. Source rows start
 * LineSize bytes apart and output rows destinationBytesPerLine bytes apart.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * RGBA32 PNG to Rgb16 converter.
 */
public class Rgba32PngToRgb16Converter extends ColorConverter {

    private static final int ByteMask = 0x1F;

    private static final int SampleSize = 4;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        byte r;
        byte g;
        byte b;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            for (int i = 0; i < samplesCount; i++) {
                int byteIndex = i * SampleSize + sourceOffset;
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex];

                // Each channel is divided by the constant, gets +0.5 and is masked to 5 bits, so
                // it lands in 0..31; blue fills bits 0-4, green 5-9, red 10-14. Example: pure red
                // 255 gives about 31.5, so the value is 31 << 10 = 0x7C00.
                int reverseVal = (ByteMask & Operators.castToInt32(((b & 0xff) / 8.225806451612904d) + 0.5, 14)) |
                        ((ByteMask & Operators.castToInt32(((g & 0xff) / 8.225806451612904d) + 0.5, 14)) << 5) |
                        ((ByteMask & Operators.castToInt32(((r & 0xff) / 8.225806451612904d) + 0.5, 14)) << 10);
                //write low byte first, then high byte
                outputData[destOffset++] = (byte) (reverseVal & 0xff);
                // Bit 15 is never set, so the high byte is at most 0x7F.
                outputData[destOffset++] = (byte) ((reverseVal & 0xff00) >> 8);
            }
        }
    }
}
