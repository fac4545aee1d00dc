package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Pass-through upsampling class. It is used when the TIFF image data is not subsampled.
 */
class TiffFullSizeUpSampler extends TiffSubSampler implements IUpSampler {
    /**
     * Initializes a new instance of the {@link TiffFullSizeUpSampler} class.
     *
     * @param options The options.
     */
    public TiffFullSizeUpSampler(TiffOptions options) {
        super((int) options.getImageWidth(), (int) options.getImageLength(), getExtraSamplesCount(options));
    }

    /**
     * @param data The data.
     * @return Returns the data unchanged.
     */
    @Override
    public final byte[] upSample(byte[] data) {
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
     * @return Returns the subsampled image size.
     */
    @Override
    public final long getSubsampledImageSize() {
        return Width * Height * getDataUnitSize();
    }
}
