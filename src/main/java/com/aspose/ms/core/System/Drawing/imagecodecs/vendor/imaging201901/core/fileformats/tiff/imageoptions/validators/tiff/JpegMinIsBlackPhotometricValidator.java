/*
 * Adds a single-component check for JPEG compressed images on top of the inherited validate. When
 * Compression is 6 or 7, BitsPerSample must hold exactly one entry whose unsigned 16-bit value
 * lies between 2 and 8. A failure returns false when suppressExceptions is true and otherwise
 * throws TiffImageException with code 7. The base validate then runs for every input not rejected
 * here, including all non-JPEG compressions, so its rules apply as well.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * <summary>
 * TIFF photometric options validator for JPEG compressed images
 * </summary>
 */
public class JpegMinIsBlackPhotometricValidator extends PhotometricValidator implements IPhotometricValidator {
    /**
     * <summary>
     * Inits class
     * </summary>
     * <param name="options">TIFF options to validate</param>
     */
    public JpegMinIsBlackPhotometricValidator(TiffOptions options) {
        super(options);
    }

    /**
     * <summary>
     * Validates TIFF options for JPEG MinIsBlack images
     * </summary>
     * <param name="suppressExceptions">Suppress exceptions during validation</param>
     * <returns>True if validation succeeded, else false</returns>
     */
    @Override
    public boolean validate(boolean suppressExceptions) {

        // Both limits are inclusive: {2} and {8} pass, while {1} and {12} fail. The length must be
        // exactly 1, so {8,8} fails too.
        int minSamplesPerPixel = 1;
        int minBitsPerSample = 2;
        int maxBitsPerSample = 8;

        if (Compression == 7 || Compression == 6) {
            // JPEG requires a single component
            if (!(BitsPerSample.length == minSamplesPerPixel && (BitsPerSample[0] & 0xffff) >= minBitsPerSample
                    && (BitsPerSample[0] & 0xffff) <= maxBitsPerSample)) {
                if (suppressExceptions) {
                    return false;
                }

                // The message shows the actual values, the photometric and compression names, and
                // the allowed range, which renders as [2-8].
                String errorMessage = StringExtensions.format(
                        StringExtensions
                                .concat(new String[]{
                                        "Invalid bits per sample combination {0} for Photometric={1} ",
                                        "and Compression={2}. The bits per sample should be [{3}-{4}]"}),
                        new Object[]{getBitsPerSampleRepresentation(BitsPerSample),
                                EnumExtensions.toString(TiffPhotometrics.class, Photometric),
                                EnumExtensions.toString(TiffCompressions.class,
                                        Compression),
                                minBitsPerSample,
                                maxBitsPerSample});
                throw new TiffImageException(errorMessage, 7);
            }
        }
        // Use base implementation
        return super.validate(suppressExceptions);
    }
}
