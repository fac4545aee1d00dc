/*
 * Converts 16-bit pixels in 565 or 555 layout into four bytes per pixel: blue, green, red, then an
 * alpha that is always 0xFF. Each pixel is two bytes, low byte first, at srcOffset + 2j, where a
 * row begins LineSize times the row index past the start offset. Destination rows are destStride
 * apart. Channel fields are scaled to 0..255, with 0.5 added before the byte cast.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb16ToRgb32Converter extends Rgb16BaseConverter {
    @Override
    protected void convert565(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            for (int j = 0; j < width; j++) {
                // Example: the bytes 0x00, 0xF8 give 0xF800, which in 565 is red 31 (255.5 before
                // the cast), green 0 and blue 0.
                int pixel = ((sourcePixelsData[srcOffset + (j * 2)] & 0xFF)
                                | ((sourcePixelsData[srcOffset + (j * 2) + 1] & 0xFF) << 8));
                byte red = Operators.castToByte((((pixel & 0xF800)
                                >> 11) * 8.225806451612904
                            + 0.5), 14);
                // The six-bit green range 0..63 uses the smaller factor, so it reaches 255.0 at
                // 63, just as the five-bit channels do at 31.
                byte green = Operators.castToByte((((pixel & 0x7E0)
                                >> 5) * 4.0476190476190474
                            + 0.5), 14);
                byte blue = Operators.castToByte(((pixel & 31) * 8.225806451612904
                            + 0.5), 14);
                destinationPixelsData[destOffset++] = blue;
                destinationPixelsData[destOffset++] = green;
                destinationPixelsData[destOffset++] = red;
                // No alpha is taken from the pixel, so the fourth byte is always fully opaque.
                destinationPixelsData[destOffset++] = (byte) 0xFF;
            }
        }
    }
    @Override
    protected void convert555(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            for (int j = 0; j < width; j++) {
                int pixel = ((sourcePixelsData[srcOffset + (j * 2)] & 0xFF)
                                | ((sourcePixelsData[srcOffset + (j * 2) + 1] & 0xFF) << 8));
                // In 555 layout red is bits 10 to 14 (0x7C00) and bit 15 is dropped. The same
                // pixel 0xF800 therefore reads as red 30, green 0, blue 0.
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
                // The output order is blue, green, red, alpha, the same as in convert565.
                destinationPixelsData[destOffset++] = (byte) 0xFF;
            }
        }
    }
}
