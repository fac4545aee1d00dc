/*
 * Full-resolution case: returns the same array, not a copy.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

class NoDownsampler implements IDownsampler {
    public short[][] downsample(short[][] block) {
        return block;
    }
}
