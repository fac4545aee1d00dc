/*
 * Packs each R, G, B source pixel into a 16-bit word with five bits per channel and writes it as
 * two little-endian bytes. This repeats line by line across the requested lines.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24PngToRgb16Converter extends ColorConverter {
    private static final int ByteMask = 31;
    private static final int SampleSize = 3;

    public Rgb24PngToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                    PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            // Source lines start LineSize bytes apart and output lines start
            // destinationBytesPerLine bytes apart; each pixel takes 3 bytes in and 2 bytes out.
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                // The read position is recomputed from the pixel number, three bytes per pixel
                // from the start of the line.
                int byteIndex = (i * SampleSize) + sourceOffset;
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];

                // Dividing by 255/31 and adding 0.5 rounds 0..255 to 0..31, so 255 gives 31 and
                // 128 gives 16. Blue fills bits 0-4, green bits 5-9 and red bits 10-14, and bit 15
                // stays zero, so white becomes 0x7FFF.
                int reverseVal = (ByteMask % 256) & (int)((b & 255) / 8.225806451612904 + 0.5) |
                        (((ByteMask % 256) & (int)((g & 255) / 8.225806451612904 + 0.5)) << 5) |
                        (((ByteMask % 256) & (int)((r & 255) / 8.225806451612904 + 0.5)) << 10);

                // write in little-endian order
                outputData[destOffset++] = (byte)(reverseVal & 255);
                // Masking with 0xFF00 and shifting right by 8 yields the high byte, 0x7F for
                // white, which is written after the low byte 0xFF.
                outputData[destOffset++] = (byte)((reverseVal & 65280) >> 8);
            }
        }
    }

}
