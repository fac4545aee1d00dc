package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.Enum;

/**
 * Codes 0 to 8, where 0 means no error.
 */
public final class TiffOptionsError extends Enum {

    private TiffOptionsError() {
        super();
    }

    /**
     * No error.
     */
    public static final int NoError = 0;

    /**
     * Colour map is null while photometric interpretation is set to PaletteColor.
     */
    public static final int NoColorMap = 1;

    /**
     * There should be 256 * 3 elements in colour map if bit per pixel equals to 8; otherwise 3 * 2^bpp
     */
    public static final int ColorMapLengthInvalid = 2;

    /**
     * Inconsistent set of compression and samples per pixel.
     */
    public static final int CompressionSppMismatch = 3;

    /**
     * Photometric interpretation inconsistent with compression type.
     */
    public static final int PhotometricCompressionMismatch = 4;

    /**
     * Photometric interpretation inconsistent with samples per pixel.
     */
    public static final int PhotometricSppMismatch = 5;

    /**
     * Alpha channel mismatch AlphaStorage value. Possible values are: 1 - unassociative alpha (i.e alpha is straight)
     */
    public static final int NotSupportedAlphaStorage = 6;

    /**
     * Bits per sample inconsistent with photometric interpretation
     */
    public static final int PhotometricBitsPerSampleMismatch = 7;

    /**
     * Some options are mismatch Baseline6 rules
     */
    public static final int Baseline6OptionsMismatch = 8;

    static {
        // For ColorMapLengthInvalid, 4 bits per pixel needs 3 * 16 = 48 entries and 8 bits needs
        // 768. A new code also needs its addConstant line here.
        Enum.register(new Enum.SimpleEnum(TiffOptionsError.class, Integer.class) {
            {
                addConstant("NoError", ((long) (NoError)));
                addConstant("NoColorMap", ((long) (NoColorMap)));
                addConstant("ColorMapLengthInvalid", ((long) (ColorMapLengthInvalid)));
                addConstant("CompressionSppMismatch", ((long) (CompressionSppMismatch)));
                addConstant("PhotometricCompressionMismatch", ((long) (PhotometricCompressionMismatch)));
                addConstant("PhotometricSppMismatch", ((long) (PhotometricSppMismatch)));
                addConstant("NotSupportedAlphaStorage", ((long) (NotSupportedAlphaStorage)));
                addConstant("PhotometricBitsPerSampleMismatch", ((long) (PhotometricBitsPerSampleMismatch)));
                addConstant("Baseline6OptionsMismatch", ((long) (Baseline6OptionsMismatch)));
            }
        });
    }
}
