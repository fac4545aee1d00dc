package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * Tiff image *expected* format.
 */
public final class TiffImageFormats extends com.aspose.ms.System.Enum
{
    /**
     * Unknown or unsupported format.
     */
    public static final int Unknown = 0;

    /**
     * Baseline TIFF image is bilevel (B/W).
     */
    public static final int BaselineBilevel = 1;

    /**
     * Baseline TIFF image is grayscale (8 bit).
     */
    public static final int BaselineGrayscale = 2;

    /**
     * Baseline TIFF image is color (palette-color, 8 bit red[],green[],blue[]).
     */
    public static final int BaselinePaletteColor = 3;

    /**
     * Baseline TIFF image is color (RGB, 8 bit per channel = 24 bits).
     */
    public static final int BaselineRgbFullColor = 4;


    static
    {
        register(new SimpleEnum(TiffImageFormats.class, Integer.class) {{
            addConstant("Unknown", Unknown);
            addConstant("BaselineBilevel", BaselineBilevel);
            addConstant("BaselineGrayscale", BaselineGrayscale);
            addConstant("BaselinePaletteColor", BaselinePaletteColor);
            addConstant("BaselineRgbFullColor", BaselineRgbFullColor);
        }});
    }

    private TiffImageFormats()
    {
    }
}
