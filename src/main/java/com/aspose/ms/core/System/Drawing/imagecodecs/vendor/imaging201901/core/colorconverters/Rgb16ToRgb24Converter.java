/*
 * Expands 16-bit pixels with five bits per channel into three bytes per pixel, written blue,
 * green, red. Source rows start LineSize apart and destination rows destStride apart, and each
 * pixel is two little-endian bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb16ToRgb24Converter extends ColorConverter {
    private static final int SampleSize = 2;

    @Override
    protected void convert(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            for (int j = 0; j < width; j++) {
                // The low byte comes first, so the bytes 0x1F, 0x7C give pixel 0x7C1F: red field
                // 31, green 0, blue 31.
                int pixel = ((sourcePixelsData[srcOffset + (j * SampleSize)] & 0xFF)
                                | ((sourcePixelsData[srcOffset + (j * SampleSize) + 1] & 0xFF) << 8));
                // Mask 31744 (0x7C00) takes bits 10 to 14. Multiplying 31 by the factor gives
                // 255.0, so 0..31 spreads over 0..255, and 0.5 is added before the cast.
                byte red = Operators.castToByte((((pixel & 31744)
                                >> 10) * 8.225806451612904
                            + 0.5), 14);
                byte green = Operators.castToByte((((pixel & 992)
                                >> 5) * 8.225806451612904
                            + 0.5), 14);
                byte blue = Operators.castToByte(((pixel & 31) * 8.225806451612904
                            + 0.5), 14);
                destinationPixelsData[destOffset++] = blue;
                destinationPixelsData[destOffset++] = green;
                destinationPixelsData[destOffset++] = red;
            }
        }
    }
}
