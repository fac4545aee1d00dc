/*
 * Declares five tiling modes as int constants and, once the class loads, hands Enum.register a
 * SimpleEnum that pairs each name with its value.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * How a texture or gradient is tiled when it is smaller than the filled area.
 */
public final class WrapMode extends com.aspose.ms.System.Enum
{
    private WrapMode()
    {
    }

    public static final int Tile = 0;
    public static final int TileFlipX = 1;
    public static final int TileFlipY = 2;
    public static final int TileFlipXY = 3;
    public static final int Clamp = 4;

    static
    {
        // Integer.class is passed as the value type, matching the int constants.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(WrapMode.class, Integer.class)
        {
            {
                // Each name and value here must match a constant above, so a new mode needs both
                // entries.
                addConstant("Tile", 0L);
                addConstant("TileFlipX", 1L);
                addConstant("TileFlipY", 2L);
                addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        });
    }
}
