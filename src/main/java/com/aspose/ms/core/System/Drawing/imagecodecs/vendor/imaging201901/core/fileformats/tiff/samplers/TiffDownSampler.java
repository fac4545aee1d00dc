package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Incapsulates TIFF YCbCr subsampling algorithm
 */
class TiffDownSampler extends TiffSubSampler implements IDownSampler {
    /**
     * Initializes a new instance of the {@link TiffDownSampler} class.
     *
     * @param options The options.
     */
    public TiffDownSampler(TiffOptions options) {
        super(options);
    }

    /**
     * Initializes a new instance of the {@link TiffDownSampler} class.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     */
    public TiffDownSampler(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Performs downsampling. Implements YCbCr subsampling by averaging the chroma components within each subsample
     * unit.
     *
     * @param data Decoded TIFF image data.
     * @return Return subsampled data.
     */
    @Override
    public final byte[] downSample(byte[] data) {
        // Input is interleaved 3-component pixel data:
        // component 1 (Y)
        // component 2 (Cb)
        // component 3 (Cr)
        // Each output data unit holds the Y values of
        // HorizontalSubsampleFactor * VerticalSubsampleFactor pixels
        // in row-major order, followed by one averaged Cb and one
        // averaged Cr value for those pixels.
        // ----------------------------------------
        // [c1] [c1] [c1] [c1]
        // 2x2 [c2] subsampling 4 + 1 + 1
        // [c3]
        // ----------------------------------------
        // [c1] [c1] [c1] [c1] [c1] [c1]
        // 3x2 [c2] subsampling 6 + 1 + 1
        // [c3]
        // ---------------------------------------
        // [c2] [ c2]
        // 4x1 [c1] [c1] [c1] [c1] subsampling 4 + 1 + 1
        // [c3] [ c3]
        // ---------------------------------------

        final int samplesCount = 3;
        final int minBufferLength = Width * Height * samplesCount;

        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (data.length < minBufferLength) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid data buffer lenght {0}. Must be at least {1}", data.length, minBufferLength));
        }

        int pos = 0;

        int bufferLenght = getDataUnitSize() * UnitsPerColumns * UnitsPerRows;
        byte[] result = new byte[bufferLenght];
        for (int upr = 0; upr < UnitsPerRows; upr++) {
            for (int upc = 0; upc < UnitsPerColumns; upc++) {
                int chromaBlueSum = 0;
                int chromaRedSum = 0;
                int effectivePixelCount = 0;

                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    int row = VerticalSubsampleFactor * upr + y;
                    if (row >= Height) {
                        break;
                    }

                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        if (column >= Width) {
                            break;
                        }

                        int offset = samplesCount * (column + Width * row);

                        result[pos++] = data[offset];
                        chromaBlueSum += data[offset + 1] & 0xff;
                        chromaRedSum += data[offset + 2] & 0xff;
                        effectivePixelCount++;
                    }
                }

                byte chromaBlue = (byte) (chromaBlueSum / effectivePixelCount);
                byte chromaRed = (byte) (chromaRedSum / effectivePixelCount);
                result[pos++] = chromaBlue;
                result[pos++] = chromaRed;
            }
        }

        return result;
    }

    /**
     * Returns data format size required to store single subsample unit.
     *
     * @return Return single subsample unit size.
     */
    @Override
    public final int getDataUnitSize() {
        return HorizontalSubsampleFactor * VerticalSubsampleFactor + ChromaSamplesCount;
    }

    /**
     * Returns size for result of downsampling operation.
     *
     * @return Returns size for result of downsampling operation.
     */
    @Override
    public final long getSubsampledImageSize() {
        return UnitsPerColumns * UnitsPerRows * getDataUnitSize();
    }
}
