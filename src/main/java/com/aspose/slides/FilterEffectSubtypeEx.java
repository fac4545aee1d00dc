/*
 * Twenty-seven integer codes, 0 to 26, for the direction or variant of a filter effect. They are
 * registered with the Enum registry through FilterEffectSubtypeTypeInfo when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FilterEffectSubtypeEx extends Enum {
    /**
     * Zero means no subtype, and every other code is positive.
     */
    public static final int None = 0;
    public static final int Across = 1;
    public static final int Down = 2;
    public static final int DownLeft = 3;
    public static final int DownRight = 4;
    public static final int FromBottom = 5;
    public static final int FromLeft = 6;
    public static final int FromRight = 7;
    public static final int FromTop = 8;
    public static final int Horizontal = 9;
    public static final int In = 10;
    public static final int InHorizontal = 11;
    public static final int InVertical = 12;
    public static final int Left = 13;
    public static final int Out = 14;
    public static final int OutHorizontal = 15;
    public static final int OutVertical = 16;
    public static final int Right = 17;
    /**
     * The codes are consecutive, so the number in a name is not its value. Spokes1 is 18 and
     * Spokes8 is 22, directly after Spokes4 at 21.
     */
    public static final int Spokes1 = 18;
    public static final int Spokes2 = 19;
    public static final int Spokes3 = 20;
    public static final int Spokes4 = 21;
    public static final int Spokes8 = 22;
    public static final int Up = 23;
    public static final int UpLeft = 24;
    public static final int UpRight = 25;
    public static final int Vertical = 26;

    static Class enumType = new FilterEffectSubtypeEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        // The type info class is named without the Ex suffix, unlike this enum.
        Enum.register(new FilterEffectSubtypeTypeInfo(enumType, valueType));
    }

    private FilterEffectSubtypeEx() {}
}
