/*
 * Checks whether TIFF options form one of the image kinds that Baseline 6.0 allows, using the
 * inherited Photometric, Compression and BitsPerSample values. The four kinds are bi-level,
 * grayscale, palette-color and RGB full color, and each has its own bits-per-sample and
 * compression rules. The constructor rejects any file standard other than 0. Each failing check
 * either returns false when suppressExceptions is true or throws TiffImageException with a code: 5
 * for a wrong sample count, 4 for compression, 7 for bits per sample and 8 for an unlisted
 * photometric. The accepted combinations match those for which
 * TiffBaseline6FormatHelper.getImageType returns 1 to 4, apart from that helper's extra RGB checks
 * on samples per pixel and color map.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffFileStandards;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * <summary>
 * TIFF photometric options validator for Baseline 6 standard
 * </summary>
 */
public class Baseline6PhotometricValidator extends PhotometricValidator implements IPhotometricValidator {
    /**
     * <summary>
     * Inits class
     * </summary>
     * <param name="options">TIFF options to validate</param>
     */
    public Baseline6PhotometricValidator(TiffOptions options) {
        // Java requires the base constructor call first, so the standard check below only runs
        // after the base has taken the options.
        super(options);
        int fileStandard = options.getFileStandard();
        // Only file standard 0 gets past construction, so an instance of this validator never
        // exists for another standard. The message names the rejected standard by its
        // TiffFileStandards name.
        if (fileStandard != 0) {
            throw new TiffImageException(
                    StringExtensions.format("Invalid photometric validator for {0} TIFF file standard.",
                            new Object[]{EnumExtensions.toString(TiffFileStandards.class, fileStandard)}));
        }
    }

    /**
     * <summary>
     * Validates TIFF options
     * </summary>
     * <param name="suppressExceptions">Suppress exceptions during validation</param>
     * <returns>True if validation succeeded, else false</returns>
     */
    @Override
    public boolean validate(boolean suppressExceptions) {
        // These local copies feed the error messages, including the shared non-conformance message
        // after the switch.
        int photometrics = Photometric;
        int compression = Compression;
        int[] bitsPerSamples = BitsPerSample;
        boolean isValid = true;
        // Each supported case ends in break, which leaves isValid true, or in a return false or
        // throw, so no case falls through into the next one.
        switch (Photometric) {
            case 0: // Photometric.MinIsWhite:
            case 1: // Photometric.MinIsBlack:
                // Any length other than 1 fails here, and that includes an empty array, before
                // index 0 is read.
                if (BitsPerSample.length != 1) {
                    if (suppressExceptions) {
                        return false;
                    }
                    throw new TiffImageException(
                            "The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.",
                            5);
                }

                // Masking with 0xffff reads each entry as an unsigned 16-bit value, as every
                // bits-per-sample comparison in this method does.
                if ((bitsPerSamples[0] & 0xffff) == 1) {
                    // Bitonal images
                    if (compression == 1 || compression == 32773 || compression == 2) {
                        // Bi-level input with 1 bit per sample accepts compression 1, 2 or 32773.
                        // For example, {1} with compression 2 breaks out and validate returns
                        // true.
                        break;
                    }
                    if (suppressExceptions) {
                        return false;
                    }

                    throw new TiffImageException(StringExtensions.format(
                            StringExtensions
                                    .concat(new String[]{
                                            "Invalid compression {0} for bi-level images. The bi-level images with MinIsWhite or ",
                                            "MinIsBlack photometric could only support three compression schemes: {1}, {2} or {3}."}),
                            new Object[]{EnumExtensions.toString(TiffCompressions.class, compression),
                                    EnumExtensions.toString(TiffCompressions.class, 1L), // None TiffCompressions
                                    EnumExtensions.toString(TiffCompressions.class, 2L), // CcittRle TiffCompressions
                                    EnumExtensions.toString(TiffCompressions.class, 32773L)}), // PackBits TiffCompressions
                            4);
                } else if ((bitsPerSamples[0] & 0xffff) == 4 || (bitsPerSamples[0] & 0xffff) == 8) {
                    // Grayscale images
                    if (compression == 1 || compression == 32773) // None or PackBits TiffCompressions
                    {
                        // Grayscale input with 4 or 8 bits accepts only compression 1 or 32773,
                        // because compression 2 is allowed for 1 bit only. For example, {8} with
                        // compression 2 fails with code 4.
                        break;
                    }
                    if (suppressExceptions) {
                        return false;
                    }

                    throw new TiffImageException(StringExtensions.format(
                            StringExtensions.concat(new String[]{
                                    "Invalid compression {0} for grayscale images. The grayscale images with MinIsWhite or MinIsBlack photometric ",
                                    "could only support two compression schemes: {1} or {2}."}),
                            new Object[]{EnumExtensions.toString(TiffCompressions.class, compression),
                                    EnumExtensions.toString(TiffCompressions.class, 1L), // None TiffCompressions
                                    EnumExtensions.toString(TiffCompressions.class, 32773L)}), // PackBits TiffCompressions
                            4);
                }

                // This point is reached when the single entry is none of 1, 4 or 8, for example
                // {16}. The error lists the allowed values and uses code 7.
                if (suppressExceptions) {
                    return false;
                }

                throw new TiffImageException(
                        StringExtensions.format("For photometric {0} expected 1, {1} or {2} bit per sample values.",
                                new Object[]{EnumExtensions.toString(TiffPhotometrics.class, photometrics),
                                        4, 8}),
                        7);
            // Palette-color follows the grayscale rules without the 1-bit case: one sample of 4 or
            // 8 bits, with compression 1 or 32773.
            case 3: // Photometric.Palette:

                if (BitsPerSample.length != 1) {
                    if (suppressExceptions) {
                        return false;
                    }
                    throw new TiffImageException(
                            "The palette-color images with Palette photometric require samples per pixels to be equal 1.",
                            5);
                }

                if ((bitsPerSamples[0] & 0xffff) == 4 || (bitsPerSamples[0] & 0xffff) == 8) {
                    // Palette-color images
                    if (compression == 1 || compression == 32773) // None or PackBits TiffCompressions
                    {
                        break;
                    }

                    if (suppressExceptions) {
                        return false;
                    }
                    throw new TiffImageException(StringExtensions.format(
                            StringExtensions.concat(new String[]{
                                    "Invalid compression {0} for palette-color images. The palette-color images with ",
                                    "Palette photometric could only support two compression schemes: {1} or {2}."}),
                            new Object[]{EnumExtensions.toString(TiffCompressions.class, compression),
                                    EnumExtensions.toString(TiffCompressions.class, 1L), // None TiffCompressions
                                    EnumExtensions.toString(TiffCompressions.class, 32773L)}), // PackBits TiffCompressions
                            4);
                }

                // Palette input with {1} or {2} ends here with code 7, because the 1-bit case only
                // exists for values 0 and 1.
                if (suppressExceptions) {
                    return false;
                }

                throw new TiffImageException(StringExtensions
                        .format(
                                StringExtensions.concat(new String[]{
                                        "Invalid bits per sample values for palette-color images. For photometric ",
                                        "{0} expected {1} or {2} bit per sample values."}),
                                new Object[]{EnumExtensions.toString(TiffPhotometrics.class, photometrics),
                                        4, 8}),
                        7);
            // RGB full color needs at least three entries, and the first three must each be 8
            // bits.
            case 2: // Photometric.Rgb:
                int minRgbFullColorSamplesPerPixel = 3;
                // The length is checked before entries 1 and 2 are read, so those reads stay in
                // bounds. For example, {8,8} fails here with code 5.
                if (BitsPerSample.length < minRgbFullColorSamplesPerPixel) {
                    if (suppressExceptions) {
                        return false;
                    }

                    throw new TiffImageException(
                            "The RGB full color images with RGB photometric require 3 or more samples per pixels.",
                            5);
                }

                // Entries after the third are not examined, so {8,8,8,8} with compression 1
                // passes. In contrast, {8,8,16} fails with code 7.
                if (((bitsPerSamples[0] & 0xffff) == 8) && ((bitsPerSamples[1] & 0xffff) == 8) && ((bitsPerSamples[2] & 0xffff) == 8)) {
                    // RGB full color images
                    if (compression == 1 || compression == 32773) // None or PackBits TiffCompressions
                    {
                        break;
                    }
                    if (suppressExceptions) {
                        return false;
                    }

                    throw new TiffImageException(StringExtensions.format(
                            StringExtensions.concat(new String[]{
                                    "Invalid compression {0} for RGB full color images. The RGB full color images with ",
                                    "RGB photometric could only support two compression schemes: {1} or {2}."}),
                            new Object[]{EnumExtensions.toString(TiffCompressions.class, compression),
                                    EnumExtensions.toString(TiffCompressions.class, 1L), // None TiffCompressions
                                    EnumExtensions.toString(TiffCompressions.class, 32773L)}), // PackBits TiffCompressions
                            4);
                }

                if (suppressExceptions) {
                    return false;
                }

                throw new TiffImageException(
                        StringExtensions.format(
                                StringExtensions.concat(new String[]{
                                        "Invalid bits per sample values for RGB full color images. For photometric ",
                                        "{0} expected [{1}, {1}, {1}] bit per sample values."}),
                                new Object[]{EnumExtensions.toString(TiffPhotometrics.class, Photometric),
                                        8}),
                        7);
            // Any other photometric value is not rejected inside the switch. Instead it is marked
            // invalid here so that the shared error below can report it.
            default:
                isValid = false;
                break;
        }
        // Only the default case reaches this point with isValid false. When suppressExceptions is
        // true, false is returned instead of throwing code 8 with the photometric, compression and
        // bits-per-sample text.
        if (!isValid && !suppressExceptions) {
            throw new TiffImageException(StringExtensions.format(
                    StringExtensions.concat(new String[]{
                            "The TIFF options parameters: photometric {0}, compression {1}, bits per sample {2} don't ",
                            "conform to TIFF Baseline 6.0 standard."}),
                    new Object[]{EnumExtensions.toString(TiffPhotometrics.class, photometrics),
                            EnumExtensions.toString(TiffCompressions.class, compression),
                            getBitsPerSampleRepresentation(bitsPerSamples)}),
                    8);
        }
        // A true result here means one of the cases broke out after all of its checks passed.
        return isValid;
    }
}
