/*
 * Integer codes for the TIFF compression predictor, registered by name with the Enum base when the
 * class loads.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Compression predictor enumeration.
 */
public final class TiffPredictor extends Enum {
    /**
     * No predictor.
     */
    public static final int None = 1;

    /**
     * Horizontal differencing.
     */
    public static final int Horizontal = 2;
    static {
        // Each registered value must equal its int field above, so changing one code needs both
        // edits.
        Enum.register(new SimpleEnum(TiffPredictor.class, Integer.class) {{
            addConstant("None", 1L);
            addConstant("Horizontal", 2L);
        }});
    }
    private TiffPredictor() {
    }
}
