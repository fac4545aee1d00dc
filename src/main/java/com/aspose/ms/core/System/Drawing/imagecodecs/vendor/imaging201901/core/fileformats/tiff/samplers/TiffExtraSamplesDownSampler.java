/*
 * Converts interleaved full-resolution pixels holding Y, Cb, Cr and then extra samples into units,
 * one per block of HorizontalSubsampleFactor by VerticalSubsampleFactor pixels. Each unit averages
 * the two chroma samples over its block but keeps luma and extra samples per pixel. The factors,
 * image size, unit counts and extra sample count come from the TiffSubSampler base constructor,
 * which checks them first. getDataUnitSize sets both the output length and the stride between
 * units, so the layout written by downSample and that method must change together.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Incapsulates subsampling algorithm for the cases when the image contains extra samples (besides 3 primary ones).
 */
class TiffExtraSamplesDownSampler extends TiffSubSampler implements IDownSampler {
    /**
     * Initializes a new instance of the {@link TiffExtraSamplesDownSampler} class.
     *
     * @param options The options.
     */
    public TiffExtraSamplesDownSampler(TiffOptions options) {
        super(options);
    }

    /**
     * Initializes a new instance of the {@link TiffExtraSamplesDownSampler} class.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     */
    public TiffExtraSamplesDownSampler(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Performs downsampling.
     *
     * @param data Decoded TIFF image data.
     * @return Return downsampled image data.
     */
    @Override
    public final byte[] downSample(byte[] data) {
        // Each input pixel holds Y, Cb, Cr followed by its extra samples, so the pixel at
        // (column,row) starts at samplesCount*(column+Width*row).
        final int samplesCount = 3 + ExtraSamplesCount;
        final int minBufferLength = Width * Height * samplesCount;
        final int nonSubSampledComponentsCount = HorizontalSubsampleFactor * VerticalSubsampleFactor;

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
                // The & 0xff below reads the chroma bytes as unsigned values 0..255 before they
                // are summed.
                short chromaBlueSum = 0;
                short chromaRedSum = 0;
                short effectivePixelsCount = 0;

                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        int row = VerticalSubsampleFactor * upr + y;
                        // Only pixels inside the image count toward the chroma average and its
                        // divisor.
                        if (row >= Height || column >= Width) {
                            continue;
                        }

                        effectivePixelsCount++;

                        int offset = samplesCount * (column + Width * row);
                        chromaBlueSum += data[offset + 1] & 0xff;
                        chromaRedSum += data[offset + 2] & 0xff;
                    }
                }

                // Integer division truncates, so chroma values 10,11,11,11 sum to 43 and average
                // to 10.
                byte chromaBlue = (byte) (chromaBlueSum / effectivePixelsCount);
                byte chromaRed = (byte) (chromaRedSum / effectivePixelsCount);

                // The second pass copies luma in row-major order to the start of the unit, and
                // copies each extra sample into its own block after the two chroma bytes.
                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        int row = VerticalSubsampleFactor * upr + y;
                        int offset = samplesCount * (column + Width * row);

                        result[pos] = data[offset];
                        for (int s = 0; s < ExtraSamplesCount; s++) {
                            // With a 2x2 block and one extra sample, the pixel with block index 1
                            // puts its extra sample at unit offset 1+4+2=7.
                            result[pos + (s + 1) * nonSubSampledComponentsCount + 2] = data[offset + 3 + s];
                        }

                        pos++;
                    }
                }

                result[pos++] = chromaBlue;
                result[pos++] = chromaRed;

                // Here pos sits just after Cr. Skipping the extra-sample blocks, which were
                // already filled above, moves it to the start of the next unit.
                pos += ExtraSamplesCount * nonSubSampledComponentsCount;
            }
        }

        return result;
    }

    /**
     * @return Returns size of each unit subsample unit.
     */
    @Override
    public final int getDataUnitSize() {
        // For 2x2 with one extra sample this gives 4*2+2=10 bytes: Y at 0..3, Cb at 4, Cr at 5 and
        // the extra samples at 6..9.
        return HorizontalSubsampleFactor * VerticalSubsampleFactor * (1 + ExtraSamplesCount) + ChromaSamplesCount;
    }

    /**
     * @return Returns subsampled image size.
     */
    @Override
    public final long getSubsampledImageSize() {
        return UnitsPerColumns * UnitsPerRows * getDataUnitSize();
    }
}
