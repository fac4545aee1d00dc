/*
 * Halves a square block in both directions. Each output sample is the floor of the mean of a 2x2
 * input square, with no rounding bias.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IDownsampler;
class SquareSmoothDownsampler implements IDownsampler {

    public final short[][] downsample(short[][] block) {
        final short[][] result = new short[block.length / 2][];
        for (int i = 0, irow = 0; i < (block.length / 2); i++, irow += 2) {
            result[i] = new short[block.length / 2];
            for (int j = 0, jcol = 0; j < (block.length / 2); j++, jcol += 2) {
                // The shift applies to the whole sum, since addition binds tighter than >>; 2, 3,
                // 3 and 3 give 11 >> 2 = 2.
                result[i][j] = (short)(block[irow][jcol]
                        + block[irow][jcol + 1]
                        + block[irow + 1][jcol]
                        + block[irow + 1][jcol + 1]
                        >> 2);
            }
        }

        return result;
    }
}
