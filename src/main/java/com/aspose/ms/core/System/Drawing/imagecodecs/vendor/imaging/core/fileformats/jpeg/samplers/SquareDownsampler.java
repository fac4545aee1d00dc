/*
 * Halves a block in both directions by averaging each 2x2 group. The rounding bias alternates 1
 * and 2 along a row and starts at 1 again on each row. The row length also comes from
 * block.length/2, so the block is expected to be square.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

class SquareDownsampler implements IDownsampler {
    public short[][] downsample(short[][] block) {
        short[][] result = new short[block.length / 2][];
        int irow = 0;
        for (int i = 0; i < block.length / 2; i++) {
            result[i] = new short[block.length / 2];
            int bias = 1;
            int icol = 0;
            for (int j = 0; j < block.length / 2; j++) {
                // For example, two groups that each sum to 10 give (10+1)>>2=2 and then
                // (10+2)>>2=3.
                result[i][j] = (short) (block[irow][icol] + block[irow][icol + 1] + block[irow + 1][icol] + block[irow + 1][icol + 1] + bias >> 2);
                bias ^= 3;
                icol += 2;
            }

            irow += 2;
        }

        return result;
    }

}
