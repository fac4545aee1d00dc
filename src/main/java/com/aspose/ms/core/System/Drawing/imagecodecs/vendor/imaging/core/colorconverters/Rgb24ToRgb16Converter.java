/*
 * Packs each three-byte pixel, stored blue first, into a 16-bit word with five bits per channel
 * and writes it as two little-endian bytes, line by line.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24ToRgb16Converter extends ColorConverter {
    private static final int ByteMask = 31;
    private static final int SampleSize = 3;

    public Rgb24ToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                 PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // The read position is recomputed from the pixel number, three bytes per pixel
                // from the start of the line, while the output advances two bytes per pixel.
                int byteIndex = (i * SampleSize) + sourceOffset;
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex];

                // Dividing by 255/31 and adding 0.5 rounds 0..255 to 0..31, so 255 gives 31 and
                // 128 gives 16. Blue occupies bits 0-4.
                int wordVal = (ByteMask % 256) & (int)((b & 255) / 8.225806451612904 + 0.5);
                wordVal = wordVal | (((ByteMask % 256) & (int)((g & 255) / 8.225806451612904 + 0.5)) << 5);
                // Red lands in bits 10-14 and bit 15 stays zero, so white becomes 0x7FFF.
                wordVal = wordVal | (((ByteMask % 256) & (int)((r & 255) / 8.225806451612904 + 0.5)) << 10);

                // write in little-endian order
                outputData[destOffset++] = (byte)(wordVal & 255);
                // Masking with 0xFF00 and shifting right by 8 gives the high byte, 0x7F for white,
                // which is written after the low byte 0xFF.
                outputData[destOffset++] = (byte)((wordVal & 65280) >> 8);
            }
        }
    }
}
