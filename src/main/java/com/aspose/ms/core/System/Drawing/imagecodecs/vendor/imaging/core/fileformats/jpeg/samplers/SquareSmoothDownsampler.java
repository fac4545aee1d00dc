/*
 * Averages each 2x2 group with no rounding bias, halving a square block in both directions.
 * DownSampler uses it for components at half width and half height.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

class SquareSmoothDownsampler implements IDownsampler {
    public short[][] downsample(short[][] block) {
        short[][] result = new short[block.length / 2][];
        int irow = 0;
        for (int i = 0; i < block.length / 2; i++) {
            result[i] = new short[block.length / 2];
            int icol = 0;
            for (int j = 0; j < block.length / 2; j++) {
                // The sum truncates, for example 10+11+11+11=43 gives 43>>2=10.
                result[i][j] = (short) (block[irow][icol] + block[irow][icol + 1] + block[irow + 1][icol] + block[irow + 1][icol + 1] >> 2);
                icol += 2;
            }

            irow += 2;
        }

        return result;
    }
}
