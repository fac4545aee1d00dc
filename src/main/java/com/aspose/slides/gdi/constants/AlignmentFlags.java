/*
 * Defines integer alignment constants and, when the class is first initialized, registers a
 * descriptor pairing this type with Integer through the base Enum's register. The values 1 and 3
 * lie inside ALIGN_MASK (7), while 16, 32 and 128 sit above it. ALIGN_SIDE repeats 3, and
 * ALIGN_NONE_MASK is -1, with every bit set.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class AlignmentFlags extends Enum {
    /**
     * Private, so no instances exist and the constants are used as plain ints.
     */
    private AlignmentFlags() {}

    /**
     * @value 0
     */
    public static final int ALIGN_NONE = 0;

    /**
     * @value 1
     */
    public static final int ALIGN_LEFT = 1;

    /**
     * @value 3
     */
    public static final int ALIGN_CENTER = 3;

    /**
     * @value 7
     */
    public static final int ALIGN_MASK = 7;

    /**
     * @value 16
     */
    public static final int ALIGN_TOP = 16;

    /**
     * @value 32
     */
    public static final int ALIGN_MIDDLE = 32;

    /**
     * @value 128
     */
    public static final int ALIGN_BOTTOM = 128;

    /**
     * @value 3
     */
    public static final int ALIGN_SIDE = 3;

    /**
     * @value -1
     */
    public static final int ALIGN_NONE_MASK = -1;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        // The static fields have no initializer, so this check finds null and fills the field.
        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new AlignmentFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            // Integer[] yields Integer.class, the boxed type, not int.class.
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new AlignmentFlagsDescriptor(enumType, valueType));
    }
}
