/*
 * Integer constants for the shape drawn at each end of every dash, registered by name in the
 * static block with the shared Enum registry.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * Cap at both ends of each dash of a dashed line.
 */
public final class DashCap extends com.aspose.ms.System.Enum
{
    private DashCap()
    {
    }

    public static final int Flat = 0;
    public static final int Round = 2;
    public static final int Triangle = 3;

    static
    {
        // The names and values here repeat the constants above and must be kept in step with them.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(DashCap.class, Integer.class)
        {
            {
                addConstant("Flat", 0L);
                addConstant("Round", 2L);
                addConstant("Triangle", 3L);
            }
        });
    }
}
