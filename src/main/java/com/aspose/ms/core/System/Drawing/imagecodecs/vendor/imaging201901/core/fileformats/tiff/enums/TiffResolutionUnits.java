/*
 * Integer codes for the unit of TIFF resolution values, each paired with its name in the Enum
 * registry at class load.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Units of resolution
 */
public final class TiffResolutionUnits extends Enum {
    /**
     * No unit of measurement.
     */
    public static final int None = 1;

    /**
     * Units of inch.
     */
    public static final int Inch = 2;

    /**
     * Units of centimeter.
     */
    public static final int Centimeter = 3;
    static {
        // Names and values here repeat the int fields above and must stay identical to them.
        Enum.register(new SimpleEnum(TiffResolutionUnits.class, Integer.class) {{
            addConstant("None", 1L);
            addConstant("Inch", 2L);
            addConstant("Centimeter", 3L);
        }});
    }
    private TiffResolutionUnits() {
    }
}
