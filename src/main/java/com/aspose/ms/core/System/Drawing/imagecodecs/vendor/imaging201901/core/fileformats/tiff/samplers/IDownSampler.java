package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

/**
 * Interface defines abstraction of downsampling unit
 */
public interface IDownSampler {
    /**
     * Performs downsampling
     *
     * @param data The data to downsample.
     * @return Returns downsampled data.
     */
    byte[] downSample(byte[] data);

    /**
     * Returns data format size required to store single subsample unit
     *
     * @return Returns single subsample unit size.
     */
    int getDataUnitSize();

    /**
     * Returns size for result of downsampling operation
     *
     * @return Returns size for result of downsampling operation.
     */
    long getSubsampledImageSize();
}
