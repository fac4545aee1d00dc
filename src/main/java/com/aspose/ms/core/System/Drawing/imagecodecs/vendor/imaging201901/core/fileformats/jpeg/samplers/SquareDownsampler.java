/*
 * Halves a square block in both directions. Each output sample is the mean of a 2x2 input square
 * plus a rounding bias that alternates 1, 2, 1, 2 along each output row.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IDownsampler;
class SquareDownsampler implements IDownsampler {
    public final short[][] downsample(short[][] block) {
        final short[][] result = new short[block.length / 2][];
        for (int i = 0, irow = 0; i < (block.length / 2); i++, irow += 2) {
            result[i] = new short[block.length / 2];
            // Bias restarts at 1 on each row; XOR with 3 flips it to 2 and back, so a sum of 6
            // gives 7 >> 2 = 1 and then 8 >> 2 = 2.
            int bias = 1;
            for (int j = 0, jcol = 0; j < (block.length / 2); j++, jcol += 2) {
                result[i][j] = (short) ((block[irow][jcol]
                        + block[irow][jcol + 1]
                        + block[irow + 1][jcol]
                        + block[irow + 1][jcol + 1]
                        + bias) >> 2);

                bias ^= 3;
            }
        }

        return result;
    }
}
