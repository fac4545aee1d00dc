/*
 * Static helpers that allocate and slice jagged short arrays of blocks and samples, indexed first
 * by row and then by block.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.BitArray;

public class JpegBufferHelper
{
    /**
     * Allocates only the row and block-slot levels; every block entry stays null for the caller to
     * fill.
     */
    public static short[][][] allocBlocks(int nRows, int blockPerRow)
    {
        short[][][] result = new short[nRows][][];
        for (int i = 0; i < nRows; i++)
        {
            result[i] = new short[blockPerRow][];
        }
        return result;
    }

    /**
     * Returns its results through element 0 of both arrays: one row array per row, plus a BitArray
     * per row with one bit per block.
     */
    public static void allocPackedBlocks(int nRows, int blockPerRow, short[][][][] blocks, BitArray[][] packeds)
    {
        blocks[0] = new short[nRows][][];
        packeds[0] = new BitArray[nRows];
        for (int i = 0; i < nRows; i++)
        {
            blocks[0][i] = new short[blockPerRow][];
            packeds[0][i] = new BitArray(blockPerRow);
        }
    }

    /**
     * For each non-null component, copies w values from each of its first h rows, starting at
     * column block*8; for example, block 2 starts at column 16. Null components stay null in the
     * result.
     */
    public static short[][][] getSubblock(short[][][] data, int block, int w, int h)
    {
        short[][][] ret = new short[data.length][][];
        for (int i = 0; i < data.length; i++)
            if (data[i] != null)
            {
                ret[i] = new short[h][];
                for (int j = 0; j < h; j++)
                {
                    ret[i][j] = new short[w];
                    System.arraycopy(data[i][j], block*8, ret[i][j], 0, w);
                }
            }
        return ret;
    }

    /**
     * Copies samples into image[0] with the top-left at row y, column x; every target row and
     * column must already exist.
     */
    public static <T> void placeData(T[][][] image, T[][] samples, int y, int x)
    {
        for (int i = 0; i < samples.length; i++)
        {
            for (int j = 0; j < samples[i].length; j++)
                image[0][y + i][x + j] = samples[i][j];
        }
    }
}
