/*
 * Integer constants for the dash patterns a pen can use, registered by name in the static block
 * with the shared Enum registry.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * Style of dashed lines drawn with a Pen.
 */
public final class DashStyle extends com.aspose.ms.System.Enum
{
    private DashStyle()
    {
    }

    public static final int Solid = 0;
    public static final int Dash = 1;
    public static final int Dot = 2;
    public static final int DashDot = 3;
    public static final int DashDotDot = 4;
    public static final int Custom = 5;

    static
    {
        // Each name and value is listed a second time here, so a constant added or changed above
        // must also be changed here.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(DashStyle.class, Integer.class)
        {
            {
                addConstant("Solid", 0L);
                addConstant("Dash", 1L);
                addConstant("Dot", 2L);
                addConstant("DashDot", 3L);
                addConstant("DashDotDot", 4L);
                addConstant("Custom", 5L);
            }
        });
    }
}
