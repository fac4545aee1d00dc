package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * Ways the alpha channel can be stored.
 */
public final class TiffAlphaStorage extends com.aspose.ms.System.Enum
{
    /**
     * Alpha channel unspecified interpretation.
     */
    public static final int Unspecified = 0;

    /**
     * Alpha channel is stored as associated with RGB samples (alpha premultiplied).
     */
    public static final int Associated = 1;

    /**
     * Alpha channel is stored as unassociated with RGB samples (alpha different from color components).
     */
    public static final int Unassociated = 2;


    /**
     * Values match the TIFF ExtraSamples codes; 0 is used when the type of alpha is not known.
     */
    static
    {
        register(new com.aspose.ms.System.Enum.SimpleEnum(TiffAlphaStorage.class, Integer.class) {{
            addConstant("Unspecified", Unspecified);
            addConstant("Associated", Associated);
            addConstant("Unassociated", Unassociated);
        }});
    }

    private TiffAlphaStorage()
    {
    }
}
