package com.aspose.slides;

/** :rst:class:`TiffCompressionTypes` determines the type of compression used for a TIFF image.:rst: */
public final class TiffCompressionTypes extends com.aspose.ms.System.Enum {
    /**
     * Default (0) is a separate value from None (1). TiffOptions starts with Default.
     */
    private TiffCompressionTypes() {
    }

    /** Specifies a default compression type.
 Specifies a default compression type.*/
    public static final int Default = 0;
    /** Specifies no compression
 Specifies no compression*/
    public static final int None = 1;
    /** Specifies CCITT3 fax compression
 Specifies CCITT3 fax compression*/
    public static final int CCITT3 = 2;
    /** Specifies CCITT4 fax compression
 Specifies CCITT4 fax compression*/
    public static final int CCITT4 = 3;
    /** Specifies LZW compression
 Specifies LZW compression*/
    public static final int LZW = 4;
    /** Specifies RLE compression
 Specifies RLE compression*/
    public static final int RLE = 5;
    static Class enumType;
    static Class integerType;

    static {
        enumType = TiffCompressionTypes.class;
        integerType = Integer.class;
        // Registers the int-backed type once when the class loads.
        com.aspose.ms.System.Enum.register(new bzp(TiffCompressionTypes.class, Integer.class));
    }

}
