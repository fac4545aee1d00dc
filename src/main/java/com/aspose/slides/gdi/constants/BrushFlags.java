/*
 * Declares five consecutive integer brush constants, 1 through 5, and registers a
 * BrushFlagsDescriptor built from this class and Integer with the base Enum during class
 * initialization. The values are not distinct bits, so ORing two can equal a third (1 | 2 is 3).
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class BrushFlags extends Enum {
    private BrushFlags() {}

    /**
     * @value 1
     */
    public static final int BRUSH_ONE = 1;

    /**
     * @value 2
     */
    public static final int BRUSH_TWO = 2;

    /**
     * @value 3
     */
    public static final int BRUSH_THREE = 3;

    /**
     * @value 4
     */
    public static final int BRUSH_FOUR = 4;

    /**
     * @value 5
     */
    public static final int BRUSH_FIVE = 5;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            // The component type of an empty BrushFlags array is BrushFlags itself.
            enumType = elementClass = (new BrushFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new BrushFlagsDescriptor(enumType, valueType));
    }
}
