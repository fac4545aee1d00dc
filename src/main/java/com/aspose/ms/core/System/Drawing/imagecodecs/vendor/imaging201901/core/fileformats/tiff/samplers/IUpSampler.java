package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

/**
 * Interface defines abstraction of upsampling unit
 */
public interface IUpSampler {
    /**
     * Performs upsampling
     *
     * @param data The data to upsample.
     * @return Returns upsampled data.
     */
    byte[] upSample(byte[] data);

    /**
     * Returns data format size required to store single subsample unit
     *
     * @return Returns single subsample unit size.
     */
    int getDataUnitSize();

    /**
     * Returns size for result of upsampling operation
     *
     * @return Returns size for result of upsampling operation.
     */
    long getSubsampledImageSize();
}
