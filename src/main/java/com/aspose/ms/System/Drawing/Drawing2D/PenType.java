package com.aspose.ms.System.Drawing.Drawing2D;

/// <summary>
/// Specifies the type of fill a Pen object uses to fill lines.
/// </summary>
public final class PenType extends com.aspose.ms.System.Enum {
    /// <summary>
    /// Specifies a fill consisting of a single color.
    /// </summary>
    public static final int SolidColor = 0;

    /// <summary>
    /// Specifies a hatch fill.
    /// </summary>
    public static final int HatchFill = 1;

    /// <summary>
    /// Specifies a bitmap texture fill.
    /// </summary>
    public static final int TextureFill = 2;

    /// <summary>
    /// Specifies a path gradient fill.
    /// </summary>
    public static final int PathGradient = 3;

    /// <summary>
    /// Specifies a linear gradient fill.
    /// </summary>
    public static final int LinearGradient = 4;

    static {
        // The names registered here make the values 0 to 4 valid for Enum lookups such as
        // isDefined.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PenType.class, Integer.class) {
            {
                addConstant("SolidColor", 0L);
                addConstant("HatchFill", 1L);
                addConstant("TextureFill", 2L);
                addConstant("PathGradient", 3L);
                addConstant("LinearGradient", 4L);
            }
        });
    }
}
