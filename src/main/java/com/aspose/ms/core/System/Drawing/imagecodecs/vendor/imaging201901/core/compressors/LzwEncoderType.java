package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

/**
 * Lzw encoder type
 */
final class LzwEncoderType extends com.aspose.ms.System.Enum {
    /**
     * Gif lzw encoder type
     */
    public static final int Gif = 0;
    /**
     * Linear gif lzw encoder type
     */
    public static final int GifLinear = 1;
    /**
     * Tiff lzw encoder type
     */
    public static final int Tiff = 2;
    /**
     * Lossy gif lzw encoder type
     */
    public static final int GifLossy = 3;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private LzwEncoderType() {
    }

    static {
        // Registers name-to-value pairs for Enum lookups. Each name must stay paired with the int
        // that constructors receive as encoderType.
        com.aspose.ms.System.Enum.register(new SimpleEnum(LzwEncoderType.class, Integer.class) {
            {
                addConstant("Gif", Gif);
                addConstant("GifLinear", GifLinear);
                addConstant("Tiff", Tiff);
                addConstant("GifLossy", GifLossy);
            }
        });
    }
}
