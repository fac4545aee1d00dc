package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.enums;

/**
 * Contains constants that define the DCT methods available
 */
public final class JpegDctType extends com.aspose.ms.System.Enum {
    private JpegDctType() { }

    /**
     * Fast JpegDct method numbers 
     */
    public static final int Fast = 0;

    /**
     * Accurate JpegDct method numbers
     */
    public static final int Slow = 1;

    /**
     * Floating-point JpegDct method numbers
     */
    public static final int Float = 2;

    static {
        // Registers the names with the enum helper so each constant maps to a name; the values
        // here must stay equal to the int fields above.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(JpegDctType.class, Integer.class) {
            {
                addConstant("Fast", 0L);
                addConstant("Slow", 1L);
                addConstant("Float", 2L);
            }
        });
    }
}
