package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Incapsulates YCbCr upsampling algorithm
 */
class TiffUpSampler extends TiffSubSampler implements IUpSampler {
    /**
     * Initializes a new instance of the {@link TiffUpSampler} class.
     *
     * @param options The options.
     */
    public TiffUpSampler(TiffOptions options) {
        super(options);
    }

    /**
     * Initializes a new instance of the {@link TiffUpSampler} class.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     */
    public TiffUpSampler(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Performs upsampling.
     *
     * @param data The data.
     * @return Returns upsampled image data.
     */
    @Override
    public final byte[] upSample(byte[] data) {
        final int samplesCount = 3;
        final int nonSubSampledComponentsCount = HorizontalSubsampleFactor * VerticalSubsampleFactor;
        final long minBufferLength = (long) UnitsPerColumns * UnitsPerRows * getDataUnitSize();

        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (data.length < minBufferLength) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid data buffer lenght {0}. Must be at least {1}", data.length, minBufferLength));
        }

        int pos = 0;

        int bufferLenght = samplesCount * Width * Height;
        byte[] result = new byte[bufferLenght];
        int chromaBlueOffset = nonSubSampledComponentsCount;
        int chromaRedOffset = chromaBlueOffset + 1;

        for (int upr = 0; upr < UnitsPerRows; upr++) {
            for (int upc = 0; upc < UnitsPerColumns; upc++) {
                byte chromaBlue = data[pos + chromaBlueOffset];
                byte chromaRed = data[pos + chromaRedOffset];

                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        int row = VerticalSubsampleFactor * upr + y;
                        int offset = samplesCount * (column + Width * row);

                        result[offset] = data[pos++];
                        result[offset + 1] = chromaBlue;
                        result[offset + 2] = chromaRed;
                    }
                }

                pos += ChromaSamplesCount;
            }
        }

        return result;
    }

    /**
     * @return Returns the size of single subsample unit.
     */
    @Override
    public final int getDataUnitSize() {
        return HorizontalSubsampleFactor * VerticalSubsampleFactor + ChromaSamplesCount;
    }

    /**
     * @return Returns the subsampled image size.
     */
    @Override
    public final long getSubsampledImageSize() {
        return UnitsPerColumns * UnitsPerRows * getDataUnitSize();
    }
}
