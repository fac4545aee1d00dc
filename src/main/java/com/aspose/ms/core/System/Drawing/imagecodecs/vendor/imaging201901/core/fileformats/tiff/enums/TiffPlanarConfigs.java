package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Determines if data of image is store together or separately.
 * This enum is used for interpreting TIFF tag values: <b>PlanarConfiguration</b>.
 */
public final class TiffPlanarConfigs extends Enum {
    /**
     * Data for each sample of a pixel is stored together.
     */
    public static final int Contiguous = 1;

    /**
     * Image data are stored differently for each sample.
     */
    public static final int Separate = 2;
    static {
        // For three RGB samples, Contiguous stores pixels as RGBRGB, while Separate stores all R
        // samples, then all G, then all B.
        Enum.register(new SimpleEnum(TiffPlanarConfigs.class, Integer.class) {{
            addConstant("Contiguous", 1L);
            addConstant("Separate", 2L);
        }});
    }
    private TiffPlanarConfigs() {
    }
}
