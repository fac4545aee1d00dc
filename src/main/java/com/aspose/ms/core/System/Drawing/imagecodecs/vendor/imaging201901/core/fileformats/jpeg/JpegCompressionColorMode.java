/*
 * Integer constants naming the color model of compressed JPEG data: 0 to 4 for grayscale, YCbCr,
 * CMYK, YCCK and RGB.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 Compression color models

*/
public final class JpegCompressionColorMode extends com.aspose.ms.System.Enum
{
    /**
     Grayscale
    */
    public static final int Grayscale = 0;

    /**
     The y-Cb-Cr
    */
    public static final int YCbCr = 1;

    /**
     The CMYK
    */
    public static final int Cmyk = 2;

    /**
     The YCCK
    */
    public static final int Ycck = 3;

    /**
     RGB
    */
    public static final int Rgb = 4;

    static
    {
        // Registers each name with its value in the enum helper, using Integer as the underlying
        // type.
        com.aspose.ms.System.Enum.register(new SimpleEnum(JpegCompressionColorMode.class, Integer.class) {{ addConstant("Grayscale", 0L); addConstant("YCbCr", 1L); addConstant("Cmyk", 2L); addConstant("Ycck", 3L); addConstant("Rgb", 4L); }});
    }

    private JpegCompressionColorMode()
    {
    }
}
