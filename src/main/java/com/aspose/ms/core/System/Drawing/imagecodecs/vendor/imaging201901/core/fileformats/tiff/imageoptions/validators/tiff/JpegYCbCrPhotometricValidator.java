/*
 * Applies the same JPEG rule as the RGB validator in this package, with the same limits, message
 * and code. When Compression is 6 or 7, BitsPerSample must hold exactly three equal entries, each
 * between 2 and 8 after masking to 16 bits. Otherwise the method returns false or throws
 * TiffImageException with code 5, depending on suppressExceptions. Other compressions, and inputs
 * that pass, are handed to the inherited validate.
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
public class JpegYCbCrPhotometricValidator extends PhotometricValidator implements IPhotometricValidator {
    /**
     * <summary>
     * Inits class
     * </summary>
     * <param name="options">TIFF options to validate</param>
     */
    public JpegYCbCrPhotometricValidator(TiffOptions options) {
        super(options);
    }

    /**
     * <summary>
     * Validates TIFF options for JPEG YCbCr images
     * </summary>
     * <param name="suppressExceptions">Suppress exceptions during validation</param>
     * <returns>True if validation succeeded, else false</returns>
     */
    @Override
    public boolean validate(boolean suppressExceptions) {

        // The sample count must be exactly three, so {8,8,8} passes while {8,8} or {8,8,8,8} fail.
        // Each value must lie in 2 to 8 inclusive.
        int minSamplesPerPixel = 3;
        int minBitsPerSample = 2;
        int maxBitsPerSample = 8;

        // Non-JPEG compressions skip the three-equal-components rule entirely and are judged only
        // by the base validate.
        if (Compression != 7 && Compression != 6){ // JPEG TiffCompressions
            return super.validate(suppressExceptions);
        }

        // JPEG requires all components to be equal
        if (!(BitsPerSample.length == minSamplesPerPixel && (BitsPerSample[0] == BitsPerSample[1])
                && BitsPerSample[0] == BitsPerSample[2]
                && (BitsPerSample[0] & 0xffff) >= minBitsPerSample
                && (BitsPerSample[0] & 0xffff) <= maxBitsPerSample)) {
            if (suppressExceptions) {
                return false;
            }

            String errorMessage = StringExtensions.format(
                    StringExtensions.concat(new String[]{
                            "Invalid bits per sample combination {0} for Photometric={1} ",
                            "and Compression={2}. ",
                            "The bits per sample should be [8,8,8], [7,7,7], [6,6,6], [5,5,5], [4,4,4], [3,3,3] or [2,2,2]"}),
                    new Object[]{getBitsPerSampleRepresentation(BitsPerSample),
                            EnumExtensions.toString(TiffPhotometrics.class, Photometric),
                            EnumExtensions.toString(TiffCompressions.class, Compression)});
            // This failure is only thrown when suppressExceptions is false. Otherwise the method
            // has already returned false.
            throw new TiffImageException(errorMessage, 5);
        }

        // Use base implementation
        return super.validate(suppressExceptions);
    }
}
