/*
 * Turns YCbCr samples into 24-bit pixels stored blue, green, red, using the range-limit and chroma
 * tables inherited from the base class. One convert reads interleaved samples; the other reads
 * three separate component planes over a rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Converters YCbCr color array to RGB 24 format
 */
public class YCbCrToRgb24Converter extends YCbCrToOtherColorConverter {
    /**
     * Reads packed Y, Cb, Cr triplets line by line, starting at the given offsets, and writes 3
     * bytes per pixel.
     */
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        // Indexing the range table at this offset plus Y plus a chroma term gives a clamped byte
        // for each channel.
        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] rangeTable = RangeLimitTable.getTable();
        int[] crRTab = CrRTab;
        int[] cbGTab = CbGTab;
        int[] crGTab = CrGTab;
        int[] cbBTab = CbBTab;
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int resIdx = outputOffset + destinationBytesPerLine * j;
            for (int s = 0; s < samplesCount; s++, i += 3) {
                byte y = data[i];
                byte cb = data[i + 1];
                byte cr = data[i + 2];

                int l = limit + (y & 0xFF);
                byte r = rangeTable[l + crRTab[(cr & 0xFF)]];
                // Green adds two chroma terms and shifts the sum down 16 bits before indexing.
                byte g = rangeTable[l + ((cbGTab[(cb & 0xFF)] + crGTab[(cr & 0xFF)]) >> 16)];
                byte b = rangeTable[l + cbBTab[(cb & 0xFF)]];

                outputData[resIdx++] = b;
                outputData[resIdx++] = g;
                outputData[resIdx++] = r;
            }
        }
    }

    /**
     * Planar variant: data[0], data[1] and data[2] hold Y, Cb and Cr at the same index. Output is
     * written densely from index 0, three bytes per pixel.
     */
    @Override
    protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount,
                           int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine,
                           int widthBuffer) {
        int resIdx = 0;
        // Source rows are widthBuffer apart. Example: with widthBuffer 100, left 10 and width 40,
        // a row starts at offset + 10 and ends at offset + 50. Adding 60 then lands on offset +
        // 110, the next row's left edge.
        int diff = widthBuffer - rectangle.getWidth();
        int srcOffset = offset + rectangle.getLeft();
        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] rangeTable = RangeLimitTable.getTable();
        byte[] data0 = data[0];
        byte[] data1 = data[1];
        byte[] data2 = data[2];
        int[] crRTab = CrRTab;
        int[] cbGTab = CbGTab;
        int[] crGTab = CrGTab;
        int[] cbBTab = CbBTab;
        for (int dy = 0; dy < linesCount; dy++) {
            for (int dx = rectangle.getLeft(); dx < rectangle.getRight(); dx++) {
                byte y = data0[srcOffset];
                byte cb = data1[srcOffset];
                byte cr = data2[srcOffset];

                int l = limit + (y & 0xFF);
                byte r = rangeTable[l + crRTab[(cr & 0xFF)]];
                byte g = rangeTable[l + ((cbGTab[(cb & 0xFF)] + crGTab[(cr & 0xFF)]) >> 16)];
                byte b = rangeTable[l + cbBTab[(cb & 0xFF)]];

                outputData[resIdx++] = b;
                outputData[resIdx++] = g;
                outputData[resIdx++] = r;
                srcOffset++;
            }

            srcOffset += diff;
        }
    }
}
