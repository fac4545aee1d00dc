package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Pass-through downsampling class. It is used when the TIFF image data is not subsampled.
 */
class TiffFullSizeDownSampler extends TiffSubSampler implements IDownSampler {
    /**
     * Initializes a new instance of the {@link TiffFullSizeDownSampler} class.
     *
     * @param options The options.
     */
    public TiffFullSizeDownSampler(TiffOptions options) {
        super((int) options.getImageWidth(), (int) options.getImageLength(), getExtraSamplesCount(options));
    }

    /**
     * @param data The data.
     * @return Returns the data unchanged.
     */
    @Override
    public final byte[] downSample(byte[] data) {
        return data;
    }

    /**
     * @return Returns a single data unit size.
     */
    @Override
    public final int getDataUnitSize() {
        return 1 + ExtraSamplesCount + ChromaSamplesCount;
    }

    /**
     * @return Returns downsampling result size.
     */
    @Override
    public final long getSubsampledImageSize() {
        return Width * Height * getDataUnitSize();
    }
}
