package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * The color space of the image data.
 * This enum is used for interpreting TIFF tag values: <b>PhotometricInterpretation</b>.
 */
public final class TiffPhotometrics extends Enum {
    /** Bilevel and grayscale: 0 is imaged as white. */
    public static final int MinIsWhite = 0;

    /** Bilevel and grayscale: 0 is imaged as black. */
    public static final int MinIsBlack = 1;

    /** RGB color model. */
    public static final int Rgb = 2;

    /** Color map indexed. */
    public static final int Palette = 3;

    /** Holdout mask. */
    public static final int Mask = 4;

    /** Color separations (CMYK). */
    public static final int Separated = 5;

    /** CCIR 601 YCbCr. */
    public static final int Ycbcr = 6;

    /** 1976 CIE L*a*b*. */
    public static final int Cielab = 8;

    /** ICC L*a*b*. */
    public static final int Icclab = 9;

    /** ITU L*a*b*. */
    public static final int Itulab = 10;

    /** CIE Log2(L). */
    public static final int Logl = 32844;

    /** CIE Log2(L) (u',v'). */
    public static final int Logluv = 32845;

    static {
        Enum.register(new SimpleEnum(TiffPhotometrics.class, Integer.class) {{
            addConstant("MinIsWhite", 0L);
            addConstant("MinIsBlack", 1L);
            addConstant("Rgb", 2L);
            addConstant("Palette", 3L);
            addConstant("Mask", 4L);
            addConstant("Separated", 5L);
            addConstant("Ycbcr", 6L);
            addConstant("Cielab", 8L);
            addConstant("Icclab", 9L);
            addConstant("Itulab", 10L);
            addConstant("Logl", 32844L);
            addConstant("Logluv", 32845L);
        }});
    }

    private TiffPhotometrics() {
    }
}
