package com.aspose.ms.System.Drawing.Drawing2D;

/// <summary>
/// Specifies how pixels are offset during rendering.
/// </summary>
public final class PixelOffsetMode extends com.aspose.ms.System.Enum {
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
    /// Specifies no pixel offset.
    /// </summary>
    public static final int None = 3;

    /// <summary>
    /// Specifies that pixels are offset by -.5 units, both horizontally and vertically, for high speed anti-aliasing.
    /// </summary>
    public static final int Half = 4;

    static {
        // Invalid (-1) is registered too, so isDefined accepts it as a defined value.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PixelOffsetMode.class, Integer.class) {
            {
                addConstant("Default", 0L);
                addConstant("Half", 4L);
                addConstant("HighQuality", 2L);
                addConstant("HighSpeed", 1L);
                addConstant("Invalid", -1L);
                addConstant("None", 3L);
            }
        });
    }
}
