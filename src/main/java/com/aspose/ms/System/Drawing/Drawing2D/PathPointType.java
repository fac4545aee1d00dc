package com.aspose.ms.System.Drawing.Drawing2D;

/// <summary>
/// Specifies the type of point in a GraphicsPath object.
/// </summary>
public final class PathPointType extends com.aspose.ms.System.Enum {
    /// <summary>
    /// Specifies the start of a figure.
    /// </summary>
    public static final int Start = 0;

    /// <summary>
    /// Specifies a line segment.
    /// </summary>
    public static final int Line = 1;

    /// <summary>
    /// Specifies a Bezier curve.
    /// </summary>
    public static final int Bezier = 3;

    /// <summary>
    /// Specifies a cubic Bezier curve.
    /// </summary>
    public static final int Bezier3 = 3;

    /// <summary>
    /// bitmask for the <see cref="PathPointType"/> enumeration.
    /// </summary>
    public static final int PathTypeMask = 7;

    /// <summary>
    /// Specifies that the corresponding segment is dashed.
    /// </summary>
    public static final int DashMode = 16;

    /// <summary>
    /// Specifies a path marker.
    /// </summary>
    public static final int PathMarker = 32;

    /// <summary>
    /// Specifies the end of a closed subpath.
    /// </summary>
    public static final int CloseSubpath = 128;

    static {
        // The names registered here let Enum lookups such as isDefined accept these values.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PathPointType.class, Integer.class) {
            {
                // Bezier and Bezier3 share the value 3, so a lookup by value cannot tell them
                // apart.
                addConstant("Bezier", 3L);
                addConstant("Bezier3", 3L);
                addConstant("CloseSubpath", 128L);
                addConstant("DashMode", 16L);
                addConstant("Line", 1L);
                addConstant("PathMarker", 32L);
                // PathTypeMask (7) selects the low three bits that hold the point type. The flag
                // values 16, 32 and 128 lie outside that mask.
                addConstant("PathTypeMask", 7L);
                addConstant("Start", 0L);
            }
        });
    }
}
