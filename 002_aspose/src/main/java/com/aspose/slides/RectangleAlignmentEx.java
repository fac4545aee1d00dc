/*
 * Defines nine rectangle alignment positions plus NotDefined as byte constants. It registers the
 * class with the base Enum using the boxed Byte class as the value type, unlike the int-based
 * enums alongside it.
 */
package com.aspose.slides;

/// <summary>
/// Specifies the alignment of rectangle border
/// </summary>
public final class RectangleAlignmentEx extends com.aspose.ms.System.Enum
{
    private RectangleAlignmentEx()
    {
    }

    public static final byte NotDefined = -1;

    /**
     * Going by the names, the positions go row by row over a 3×3 grid: top 0–2, middle 3–5, bottom
     * 6–8. For Right = 5 the row is 5 / 3 = 1 and the column is 5 % 3 = 2.
     */
    public static final byte TopLeft = 0;

    public static final byte Top = 1;

    public static final byte TopRight = 2;

    public static final byte Left = 3;

    public static final byte Center = 4;

    public static final byte Right = 5;

    public static final byte BottomLeft = 6;

    public static final byte Bottom = 7;

    public static final byte BottomRight = 8;

    static Class byteType;

    static Class enumType;

    static 
    {
        Class enumClass;
        enumClass = enumType;
        if (enumClass == null)
        {
            enumClass = (new RectangleAlignmentEx[0]).getClass().getComponentType();
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = byteType;
        if (valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            byteType = valueClass;
        }

        com.aspose.ms.System.Enum.register(new bhy(enumClass, valueClass));
    }
}
