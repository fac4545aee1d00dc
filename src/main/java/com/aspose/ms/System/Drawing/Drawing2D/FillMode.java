package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * How the interior of a closed path is filled: alternate (even-odd) or winding (non-zero).
 */
public final class FillMode extends com.aspose.ms.System.Enum
{
    private FillMode()
    {
    }

    public static final int Alternate = 0;
    public static final int Winding = 1;

    static
    {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(FillMode.class, Integer.class)
        {
            {
                addConstant("Alternate", 0L);
                addConstant("Winding", 1L);
            }
        });
    }
}
