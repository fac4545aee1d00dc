/*
 * Byte constants for the JFIF density-units field kept in JFIFData: 0 for no units, 1 for per inch
 * and 2 for per centimetre.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 JFIF density units
*/
public final class JfifDensityUnits extends com.aspose.ms.System.Enum
{
    /**
     No units
    */
    public static final byte NoUnits = 0x0;

    /**
     Dots per inch
    */
    public static final byte PixelsPerInch = 0x1;

    /**
     Dots per cm
    */
    public static final byte PixelsPerCm = 0x2;

    static
    {
        // Registers the same three names and values with the enum helper, using Byte as the
        // underlying type.
        com.aspose.ms.System.Enum.register(new SimpleEnum(JfifDensityUnits.class, Byte.class) {{ addConstant("NoUnits", 0L); addConstant("PixelsPerInch", 1L); addConstant("PixelsPerCm", 2L); }});
    }

    private JfifDensityUnits()
    {
    }
}
