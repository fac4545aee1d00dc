/*
 * Converts YCbCr samples to 32-bit pixels ordered blue, green, red, alpha, with alpha always 255,
 * using the inherited range-limit and chroma tables. One method reads interleaved triplets line by
 * line; the other reads three planes over a rectangle and packs its output densely.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Converters YCbCr color array to RGB 32 format
 */
public class YCbCrToRgb32Converter extends YCbCrToOtherColorConverter {
    /**
     * Packed input triplets, line by line from offset. Output is 4 bytes per pixel, in the
     * order B, G, R, 255.
     */
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        // The range table is indexed at this offset plus Y plus a chroma term, which yields a
        // clamped byte for each channel.
        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int resIdx = outputOffset + destinationBytesPerLine * j;
            for (int s = 0; s < samplesCount; s++, i += 3) {
                byte y = data[i];
                byte cb = data[i + 1];
                byte cr = data[i + 2];

                int l = limit + (y & 0xFF);
                byte r = RangeLimitTable.getTable()[l + CrRTab[(cr & 0xFF)]];
                // The two green chroma terms are summed, then shifted down 16 bits.
                byte g = RangeLimitTable.getTable()[l + ((CbGTab[(cb & 0xFF)] + CrGTab[(cr & 0xFF)]) >> 16)];
                byte b = RangeLimitTable.getTable()[l + CbBTab[(cb & 0xFF)]];

                outputData[resIdx++] = b;
                outputData[resIdx++] = g;
                outputData[resIdx++] = r;
                // -1 as a byte is 0xFF.
                outputData[resIdx++] = -1;
            }
        }
    }

    /**
     * Planar variant: Y, Cb and Cr come from data[0], data[1] and data[2] at the same index.
     * Output starts at index 0 with no row padding, four bytes per pixel.
     */
    @Override
    protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount,
                           int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine,
                           int widthBuffer) {
        int resIdx = 0;
        // After each row of width pixels, adding diff moves the source index by widthBuffer in
        // total. With widthBuffer 64, left 8 and width 32, a row runs from offset + 8 to offset +
        // 40, and the next starts at offset + 72.
        int diff = widthBuffer - rectangle.getWidth();
        int srcOffset = offset + rectangle.getLeft();
        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] rangeTable = RangeLimitTable.getTable();
        byte[] data0 = data[0];
        byte[] data1 = data[1];
        byte[] data2 = data[2];
        for (int dy = 0; dy < linesCount; dy++) {
            for (int dx = rectangle.getLeft(); dx < rectangle.getRight(); dx++) {
                byte y = data0[srcOffset];
                byte cb = data1[srcOffset];
                byte cr = data2[srcOffset];

                int l = limit + (y & 0xFF);
                byte r = rangeTable[l + CrRTab[(cr & 0xFF)]];
                byte g = rangeTable[l + ((CbGTab[(cb & 0xFF)] + CrGTab[(cr & 0xFF)]) >> 16)];
                byte b = rangeTable[l + CbBTab[(cb & 0xFF)]];

                // fully opaque alpha
                outputData[resIdx++] = b;
                outputData[resIdx++] = g;
                outputData[resIdx++] = r;
                outputData[resIdx++] = -1;
                srcOffset++;
            }

            srcOffset += diff;
        }
    }
}
