package com.aspose.ms.System.Drawing.Drawing2D;

/// <summary>
/// Specifies the smoothing (antialiasing) mode for rendering lines and curves.
/// </summary>
public final class SmoothingMode extends com.aspose.ms.System.Enum {
    /// <summary>
    /// Specifies an invalid mode.
    /// </summary>
    public static final int Invalid = -1;

    /// <summary>
    /// Specifies the default mode.
    /// </summary>
    public static final int Default = 0;

    /// <summary>
    /// Specifies high speed, low quality rendering.
    /// </summary>
    public static final int HighSpeed = 1;

    /// <summary>
    /// Specifies high quality, low speed rendering.
    /// </summary>
    public static final int HighQuality = 2;

    /// <summary>
    /// Specifies no antialiasing.
    /// </summary>
    public static final int None = 3;

    /// <summary>
    /// Specifies antialiased rendering.
    /// </summary>
    public static final int AntiAlias = 4;

    static {
        // Invalid (-1) is registered like the other modes, so validation by isDefined does not
        // reject it.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(SmoothingMode.class, Integer.class) {
            {
                addConstant("AntiAlias", 4L);
                addConstant("Default", 0L);
                addConstant("HighQuality", 2L);
                addConstant("HighSpeed", 1L);
                addConstant("Invalid", -1L);
                addConstant("None", 3L);
            }
        });
    }
}
