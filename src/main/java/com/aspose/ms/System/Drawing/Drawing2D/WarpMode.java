/*
 * Declares the two warp kinds as int constants and, once the class loads, pairs each name with the
 * same value through Enum.register.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * Kind of warp transformation applied by GraphicsPath.warp.
 */
public final class WarpMode extends com.aspose.ms.System.Enum
{
    /**
     * Private, so the int constants are used without an instance.
     */
    private WarpMode()
    {
    }

    public static final int Perspective = 0;
    public static final int Bilinear = 1;

    static
    {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(WarpMode.class, Integer.class)
        {
            {
                // These run in the instance initializer, before register receives the object.
                addConstant("Perspective", 0L);
                addConstant("Bilinear", 1L);
            }
        });
    }
}
