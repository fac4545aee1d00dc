package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * Enumeration with possible Tiff data types.
 */
public final class TiffDataTypes extends com.aspose.ms.System.Enum
{
    /**
     * 8-bit unsigned integer.
     */
    public static final int Byte = 1;

    /**
     * 8-bit byte that contains a 7-bit ASCII code; the last byte must be NUL (binary zero).
     */
    public static final int Ascii = 2;

    /**
     * 16-bit (2-byte) unsigned integer.
     */
    public static final int Short = 3;

    /**
     * 32-bit (4-byte) unsigned integer.
     */
    public static final int Long = 4;

    /**
     * Two LONGs: the first represents the numerator of a fraction; the second, the denominator.
     */
    public static final int Rational = 5;

    /**
     * An 8-bit signed (twos-complement) integer.
     */
    public static final int Sbyte = 6;

    /**
     * An 8-bit byte that may contain anything, depending on the definition of the field.
     */
    public static final int Undefined = 7;

    /**
     * A 16-bit (2-byte) signed (twos-complement) integer.
     */
    public static final int Sshort = 8;

    /**
     * A 32-bit (4-byte) signed (twos-complement) integer.
     */
    public static final int Slong = 9;

    /**
     * Two SLONGs: the first represents the numerator of a fraction, the second the denominator.
     */
    public static final int Srational = 10;

    /**
     * Single precision (4-byte) IEEE format.
     */
    public static final int Float = 11;

    /**
     * Double precision (8-byte) IEEE format.
     */
    public static final int Double = 12;

    /**
     * A file offset in the file.
     */
    public static final int Ifd = 13;


    static
    {
        register(new com.aspose.ms.System.Enum.SimpleEnum(TiffDataTypes.class, Integer.class) {{
            addConstant("Byte", Byte);
            addConstant("Ascii", Ascii);
            addConstant("Short", Short);
            addConstant("Long", Long);
            addConstant("Rational", Rational);
            addConstant("Sbyte", Sbyte);
            addConstant("Undefined", Undefined);
            addConstant("Sshort", Sshort);
            addConstant("Slong", Slong);
            addConstant("Srational", Srational);
            addConstant("Float", Float);
            addConstant("Double", Double);
            addConstant("Ifd", Ifd);
        }});
    }

    private TiffDataTypes()
    {
    }
}
