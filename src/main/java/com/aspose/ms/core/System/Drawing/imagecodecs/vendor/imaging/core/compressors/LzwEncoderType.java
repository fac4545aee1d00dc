package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

/**
 * Encoder type enumeration
 */
final class LzwEncoderType extends com.aspose.ms.System.Enum
{
    /**
     * Defines LZW encoding suitable for GIF raster
     */
    public static final int Gif = 0;

    /**
     * Defines linear LZW encoding, i.e. without bytes-bumping
     */
    public static final int GifLinear = 1;

    /**
     * Defines LZW encoding suitable for Tiff
     */
    public static final int Tiff = 2;

    static {
        // Registers names for the int constants so the Enum helpers can map values to names. The
        // numbers must match the fields above.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(LzwEncoderType.class, Integer.class)
        {
            {
                addConstant("Gif", 0L);
                addConstant("GifLinear", 1L);
                addConstant("Tiff", 2L);
            }
        });
    }

    /**
     * Holds constants only; no instances are made.
     */
    private LzwEncoderType()
    {
    }
}
