/*
 * Integer codes for TIFF compression schemes, running from Default (0) to RLE (5); TiffOptions
 * keeps one of them in its compressionType field. On class load, the static block builds a
 * TiffCompressionEnum from this class and Integer and passes it to register, which is inherited
 * from Enum.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies file compression scheme used to reduce the size of file.
 */
public final class TiffCompressionTypes extends Enum
{
    /**
     * No instances are made; callers use the int constants directly.
     */
    private TiffCompressionTypes() {}
    /**
     * Default compression
     */
    public static final int Default = 0;
    /**
     * No compression
     */
    public static final int None = 1;
    /**
     * CCITT3 compression
     */
    public static final int CCITT3 = 2;
    /**
     * CCITT4 compression
     */
    public static final int CCITT4 = 3;
    /**
     * LZW compression
     */
    public static final int LZW = 4;
    /**
     * RLE compression
     */
    public static final int RLE = 5;

    /**
     * Both are filled once by the static block below.
     */
    static Class enumType;
    static Class intType;

    static
    {
        Class cls1 = TiffCompressionTypes.enumType;
        if (cls1 == null)
        {
            // The component type of an empty array of this class is this class itself.
            cls1 = new TiffCompressionTypes[0].getClass().getComponentType();
            TiffCompressionTypes.enumType = cls1;
        }
        Class cls2 = TiffCompressionTypes.intType;
        if (cls2 == null)
        {
            // This yields Integer.class, the boxed type, not int.class.
            cls2 = new Integer[0].getClass().getComponentType();
            TiffCompressionTypes.intType = cls2;
        }
        register(new TiffCompressionEnum(cls1, cls2));
    }

}
