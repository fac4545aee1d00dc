package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

public interface IDownsampler {
    /**
     * Subsample pixel values of each sample component
     *
     * @param block array containing the sample blocks to be downsampled
     * @return The downsampled component array block
     */
    short[][] downsample(short[][] block);
}
