/*
 * Packs three-byte pixels, read as red, green, blue, into 16-bit values with five bits per
 * channel. Blue goes in bits 0 to 4, green in 5 to 9 and red in 10 to 14, and bit 15 stays zero.
 * Each value is stored low byte first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb24PngToRgb16Converter extends ColorConverter {
    /** Маска 5-битного канала. */
    private static final int ByteMask = 31;

    /** Размер образца. */
    private static final int SampleSize = 3;

    @Override
    protected void convert(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            for (int j = 0; j < width; j++) {
                int srcIdx = (j * SampleSize) + srcOffset;
                byte red = sourcePixelsData[srcIdx++];
                byte green = sourcePixelsData[srcIdx++];
                byte blue = sourcePixelsData[srcIdx];
                // Dividing by the factor maps 0..255 onto 0..31: 255 gives 31.0, and with the 0.5
                // added, 31.5 before the cast. The mask keeps only five bits, so a channel can't
                // spill into its neighbour.
                int b = (ByteMask & Operators.castToInt32((((blue & 0xFF) / 8.225806451612904 + 0.5)), 14));
                int g = (ByteMask & Operators.castToInt32((((green & 0xFF) / 8.225806451612904 + 0.5)), 14));
                int r = (ByteMask & Operators.castToInt32((((red & 0xFF) / 8.225806451612904 + 0.5)), 14));
                // Example: red 255, green 0 and blue 255 give 31 | 0 | 31 << 10 = 0x7C1F, stored
                // as 0x1F and then 0x7C.
                int value = b | (g << 5) | (r << 10);
                destinationPixelsData[destOffset++] = (byte)((value & 0xFF));
                destinationPixelsData[destOffset++] = (byte)(((value & 0xFF00)
                                >> 8));
            }
        }
    }
}
