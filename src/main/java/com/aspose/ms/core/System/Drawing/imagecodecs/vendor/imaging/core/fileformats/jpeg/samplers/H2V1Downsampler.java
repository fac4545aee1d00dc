/*
 * Halves each row's width by averaging horizontal pairs of samples, with a rounding bias that
 * alternates between 0 and 1.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

class H2V1Downsampler implements IDownsampler {
    public short[][] downsample(short[][] block) {
        short[][] result = new short[block.length][];
        for (int i = 0; i < block.length; i++) {
            result[i] = new short[block[i].length / 2];
            int bias = 0;
            for (int j = 0; j < result[i].length; j++) {
                // For example, two pairs that each sum to 7 give (7+0)>>1=3 and then (7+1)>>1=4;
                // an odd trailing sample is dropped.
                result[i][j] = (short) (block[i][2 * j] + block[i][2 * j + 1] + bias >> 1);
                bias ^= 1;
            }
        }
        return result;
    }
}
