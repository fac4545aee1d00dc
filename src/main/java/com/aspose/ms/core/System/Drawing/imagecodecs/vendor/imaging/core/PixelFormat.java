/*
 * Lists the colour models a PixelDataFormat can carry as int constants, and registers each one
 * under its name with the shared Enum helper.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

public final class PixelFormat extends com.aspose.ms.System.Enum {
    public static final int Grayscale = 0;
    public static final int BGR = 1;
    public static final int RGB = 2;
    public static final int YCbCr = 3;
    public static final int CMYK = 4;
    public static final int YCCK = 5;

    static {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PixelFormat.class, Integer.class) {
            {
                addConstant("Grayscale", 0L);
                addConstant("BGR", 1L);
                addConstant("RGB", 2L);
                addConstant("YCbCr", 3L);
                addConstant("CMYK", 4L);
                addConstant("YCCK", 5L);
            }
        });
    }

    /**
     * The private constructor means the type serves only as a holder of constants.
     */
    private PixelFormat() {
    }
}
