package com.aspose.ms.System.Drawing.Drawing2D;

/// <summary>
/// Specifies the alignment of a Pen object in relation to the theoretical, zero-width line.
/// </summary>
public final class PenAlignment extends com.aspose.ms.System.Enum {
    /// <summary>
    /// Specifies that the Pen object is centered over the theoretical line.
    /// </summary>
    public static final int Center = 0;

    /// <summary>
    /// Specifies that the Pen object is positioned on the inside of the theoretical line.
    /// </summary>
    public static final int Inset = 1;

    /// <summary>
    /// Specifies that the Pen object is positioned on the outside of the theoretical line.
    /// </summary>
    public static final int Outset = 2;

    /// <summary>
    /// Specifies that the Pen object is positioned to the left of the theoretical line.
    /// </summary>
    public static final int Left = 3;

    /// <summary>
    /// Specifies that the Pen object is positioned to the right of the theoretical line.
    /// </summary>
    public static final int Right = 4;

    static {
        // The names registered here let Enum lookups accept these values; the values 0 to 4 are
        // contiguous.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PenAlignment.class, Integer.class) {
            {
                addConstant("Center", 0L);
                addConstant("Inset", 1L);
                addConstant("Outset", 2L);
                addConstant("Left", 3L);
                addConstant("Right", 4L);
            }
        });
    }
}
