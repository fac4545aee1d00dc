/*
 * Holds the interpolation mode values as int constants and registers the same names and values
 * with the Enum registry when the class is initialized.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public final class InterpolationMode extends com.aspose.ms.System.Enum
{
    public static final int Bicubic = 4;
    public static final int Bilinear = 3;
    public static final int Default = 0;
    public static final int High = 2;
    public static final int HighQualityBicubic = 7;
    public static final int HighQualityBilinear = 6;
    public static final int Invalid = -1;
    public static final int Low = 1;
    public static final int NearestNeighbor = 5;

    static
    {
        // Each registered name and number must match its field above, and nothing checks that.
        // Reading a constant alone does not run this block, because Java inlines compile-time
        // constants.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(InterpolationMode.class, Integer.class)
        {
            {
                addConstant("Bicubic", 4L);
                addConstant("Bilinear", 3L);
                addConstant("Default", 0L);
                addConstant("High", 2L);
                addConstant("HighQualityBicubic", 7L);
                addConstant("HighQualityBilinear", 6L);
                addConstant("Invalid", -1L);
                addConstant("Low", 1L);
                addConstant("NearestNeighbor", 5L);
            }
        });
    }

}
