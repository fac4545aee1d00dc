/*
 * Expands 555 pixels of two little-endian bytes each into red, green, blue and alpha bytes, with
 * alpha fixed at 0xFF. Rows start LineSize apart in the source and destinationBytesPerLine apart
 * in the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb16ToRgba32PngConverter extends ColorConverter {
    private static final int SampleSize = 2;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int sourceOffset;
        int destinationOffset;
        int x;
        int pixel;
        for (int i = 0; i < linesCount; i++) {
            sourceOffset = offset + LineSize * i;
            destinationOffset = i * destinationBytesPerLine + outputOffset;
            x = 0;
            for (int j = 0; j < samplesCount; j++) {
                // Bits 10 to 14 are red, 5 to 9 green and 0 to 4 blue; bit 15 is not read. Each
                // 0..31 field is scaled so that 31 reaches 255.0 before the 0.5 term.
                pixel = data[sourceOffset + x] & 0xFF | (data[sourceOffset + x + 1] & 0xFF) << 8;
                outputData[destinationOffset++] = Operators.castToByte(((pixel & 0x7C00) >> 10) * 8.225806451612904 + 0.5, 14);
                outputData[destinationOffset++] = Operators.castToByte(((pixel & 0x3E0) >> 5) * 8.225806451612904 + 0.5, 14);
                outputData[destinationOffset++] = Operators.castToByte((pixel & 0x1F) * 8.225806451612904 + 0.5, 14);
                outputData[destinationOffset++] = (byte) 0xFF;

                // x counts bytes at two per pixel, so pixel j starts at byte 2j of its row.
                x += SampleSize;
            }
        }
    }
}
