package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.helpers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 *  Class incapsulating metods to make standard-oriented decisions about TIFF format.
 */
public class TiffBaseline6FormatHelper {
    /**
     * Determines image type basing on TIFF options.
     *
     * @param options TIFF options to analyze.
     * @return Image type: full color, palette, gray-scale or bi-tonal.
     */
    public static int getImageType(TiffOptions options) {
        // A null options object is rejected here before any getter is called.
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // The image is classified only when the file standard is 0; any other standard falls
        // through to return 0.
        if (options.getFileStandard() == 0) {
            int photometrics = options.getPhotometric();
            int compression = options.getCompression();
            int[] bitsPerSamples = options.getBitsPerSample();

            // These four checks are tried in order and the first match wins. A 1-bit single sample
            // is classified as bilevel before the 4 or 8 bit gray check runs.
            if ((photometrics == 0 || photometrics == 1)
                    && (compression == 1 || compression == 32773 || compression == 2)
                    && bitsPerSamples.length == 1 && (bitsPerSamples[0] & 0xffff) == 1) {
                // Reading of the bilevel image is supported for MinIsWhite\MinIsBlack photometrics,
                // single sample per pixel, 1 bit per sample and image compression corresponding to
                // one of three supported ones types: None, PackBits, CCITT 1D
                return 1;
            }

            // Gray allows only no compression or PackBits; compression 2 is accepted only for the
            // 1-bit case above.
            if ((photometrics == 0 || photometrics == 1)
                    && (compression == 1 || compression == 32773)
                    && (bitsPerSamples.length == 1 )&& ((bitsPerSamples[0] & 0xffff) == 4 || (bitsPerSamples[0] & 0xffff) == 8)) {
                // Reading of the grayscale image is supported for MinIsWhite\MinIsBlack photometrics,
                // single sample per pixel, 4 or 8 bits per sample and image compression corresponding
                // to one of the following type: None, PackBits.
                return 2;
            }

            // The palette case needs photometric 3 with the same sample and compression limits as
            // gray.
            if (photometrics == 3 && (compression == 1 || compression == 32773)
                    && (bitsPerSamples.length == 1 )&& ((bitsPerSamples[0] & 0xffff) == 4 || (bitsPerSamples[0] & 0xffff) == 8)) {
                // Reading of the palette image is supported for Palette photometrics,
                // single sample per pixel, 4 or 8 bits per sample and image compression corresponding
                // to one of the following type: None, PackBits.
                return 3;
            }

            int minRgbFullColorSamplesPerPixel = 3;
            // The length test comes before indexes 1 and 2 are read, which keeps those reads
            // within the array. Samples per pixel must also be at least 3, and a color map rules
            // out this type.
            if (photometrics == 2 && (compression == 1 || compression == 32773)
                    && bitsPerSamples.length >= minRgbFullColorSamplesPerPixel && (bitsPerSamples[0] & 0xffff) == 8
                    && (bitsPerSamples[1] & 0xffff) == 8 && (bitsPerSamples[2] & 0xffff) == 8
                    && (options.getSamplesPerPixel() & 0xffff) >= minRgbFullColorSamplesPerPixel
                    && options.getColorMap() == null) {
                // Reading of the RGB full color image is supported for RGB photometrics,
                // 3 or more sample per pixel, 3 x 8-bits per sample and image compression
                // corresponding to one of the following type: None, PackBits.
                return 4;
            }
        }

        // Format of the input TIFF image can not be supported
        return 0;
    }
}
