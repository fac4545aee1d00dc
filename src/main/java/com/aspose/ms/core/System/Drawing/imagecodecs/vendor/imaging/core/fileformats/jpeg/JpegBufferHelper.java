package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

/**
 * Allocation and layout helpers for decoded coefficient blocks.
 */
public class JpegBufferHelper {
    /**
     * Only the outer two levels are allocated; each block entry starts null.
     */
    public static PackedDataBlock[][] allocPackedBlocks(int nRows, int blockPerRow) {
        PackedDataBlock[][] result = new PackedDataBlock[nRows][];
        for (int i = 0; i < nRows; i++) {
            result[i] = new PackedDataBlock[blockPerRow];
        }
        return result;
    }

    /**
     * Turns a column-major 8x8 sample block (as the inverse DCT writes it) into 8 rows of 8 samples.
     */
    public static byte[][] blockSquare(byte[] block) {
        byte[][] result = new byte[8][8];
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                result[row][col] = block[col * 8 + row];
            }
        }
        return result;
    }
}
