/*
 * Swaps the first and third byte of each three-byte pixel, taking input either from one
 * interleaved buffer or from three separate channel planes. The interleaved form reads rows
 * LineSize apart and writes them destStride apart. The planar form takes the byte at the same
 * index from each plane and writes plane 2, plane 1, then plane 0 for every column of the copy
 * region.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;

public class Rgb24PngToRgb24Converter extends ColorConverter {
    @Override
    protected void convert(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int lineLen = LineSize;
            int srcOffset = (startSourceRowBytesOffset + (lineLen * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            for (int j = 0, srcDataIdx = srcOffset; j < width; j++) {
                // The variable names follow blue, green, red order. For example, source bytes 10,
                // 20, 30 are written as 30, 20, 10.
                byte blue = sourcePixelsData[srcDataIdx++];
                byte green = sourcePixelsData[srcDataIdx++];
                byte red = sourcePixelsData[srcDataIdx++];
                destinationPixelsData[destOffset++] = red;
                destinationPixelsData[destOffset++] = green;
                destinationPixelsData[destOffset++] = blue;
            }
        }
    }
    @Override
    protected void convert(Rectangle recCopyRegion, byte[][] sourceStucts, int startSourceRowBytesOffset, int
            startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int
            destStride, int lineLen) {
        // srcOffset advances by lineLen and destOffset by destStride on each row, so both always
        // point at a row start.
        for (int i = 0, srcOffset = startSourceRowBytesOffset, destOffset = startDestRowBytesOffset; i <
                linesCount; i++, srcOffset += lineLen, destOffset += destStride) {
            // Columns run from the region's left edge up to, but not including, its right edge.
            // The destination index restarts at each row start, so column getLeft() lands at
            // destOffset.
            for (int j = recCopyRegion.getLeft(), destDataIdx = destOffset; j < recCopyRegion.getRight();
                 j++) {
                destinationPixelsData[destDataIdx++] = sourceStucts[2][srcOffset + j];
                destinationPixelsData[destDataIdx++] = sourceStucts[1][srcOffset + j];
                destinationPixelsData[destDataIdx++] = sourceStucts[0][srcOffset + j];
            }
        }
    }

}
