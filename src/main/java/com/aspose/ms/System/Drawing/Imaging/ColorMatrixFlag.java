/*
 * Holds the three int codes for which colors a color matrix adjusts and registers them by name
 * with the Enum base. No instance is ever made.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * Which colors a color matrix adjusts.
 */
public final class ColorMatrixFlag extends com.aspose.ms.System.Enum
{
    static
    {
        com.aspose.ms.System.Enum.register(new SimpleEnum(ColorMatrixFlag.class, Integer.class)
        {
            {
                addConstant("Default", Default);
                addConstant("SkipGrays", SkipGrays);
                addConstant("AltGrays", AltGrays);
            }
        });
    }

    private ColorMatrixFlag()
    {
    }

    public final static int Default = 0;
    public final static int SkipGrays = 1;
    public final static int AltGrays = 2;
}
