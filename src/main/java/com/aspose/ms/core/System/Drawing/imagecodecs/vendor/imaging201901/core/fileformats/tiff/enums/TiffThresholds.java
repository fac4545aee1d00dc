package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Thresholding method for converting grayscale or color to bilevel
 */
public final class TiffThresholds extends Enum {
    /**
     * No dithering, typically 128.
     */
    public static final int NoDithering = 1;

    /**
     * Half Tone.
     */
    public static final int HalfTone = 2;

    /**
     * Error Diffuse.
     */
    public static final int ErrorDiffuse = 3;
    static {
        // Names and values here must stay identical to the int fields above, and no constant has
        // the value 0.
        Enum.register(new SimpleEnum(TiffThresholds.class, Integer.class) {{
            addConstant("NoDithering", 1L);
            addConstant("HalfTone", 2L);
            addConstant("ErrorDiffuse", 3L);
        }});
    }
    private TiffThresholds() {
    }
}
