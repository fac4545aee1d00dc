package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * TIFF basic file standards.
 */
public final class TiffFileStandards extends com.aspose.ms.System.Enum
{
    /**
     * Baseline TIFF.
     */
    public static final int Baseline = 0;

    /**
     * Extended TIFF specification (LZW, FAX3/4, JPEG compression classes).
     */
    public static final int Extended = 1;


    static
    {
        register(new SimpleEnum(TiffFileStandards.class, Integer.class) {{
            addConstant("Baseline", Baseline);
            addConstant("Extended", Extended);
        }});
    }

    private TiffFileStandards()
    {
    }
}
