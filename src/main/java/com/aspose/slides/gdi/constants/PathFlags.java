/*
 * Defines path constants and registers a PathFlagsDescriptor for this type and Integer at class
 * initialization. Several names share a value: PATH_ZERO, PATH_NONE and PATH_NONE_TWO are all 0,
 * PATH_SIX and PATH_SIX_ALT are 6, and PATH_TWENTY_FOUR and its _ALT twin are 24. Since 6 is 2 | 4
 * and 24 is 8 | 16, these act as two-bit groups; for example, 26 & 24 gives 24 and 26 & 6 gives 2.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class PathFlags extends Enum {
    private PathFlags() {}

    /**
     * @value 0
     */
    public static final int PATH_ZERO = 0;

    /**
     * @value 1
     */
    public static final int PATH_ONE = 1;

    /**
     * @value 0
     */
    public static final int PATH_NONE = 0;

    /**
     * @value 2
     */
    public static final int PATH_TWO = 2;

    /**
     * @value 6
     */
    public static final int PATH_SIX = 6;

    /**
     * @value 0
     */
    public static final int PATH_NONE_TWO = 0;

    /**
     * @value 8
     */
    public static final int PATH_EIGHT = 8;

    /**
     * @value 24
     */
    public static final int PATH_TWENTY_FOUR = 24;

    /**
     * @value 256
     */
    public static final int PATH_256 = 256;

    /**
     * @value 6
     */
    public static final int PATH_SIX_ALT = 6;

    /**
     * @value 24
     */
    public static final int PATH_TWENTY_FOUR_ALT = 24;

    /**
     * Set by the static block to PathFlags and Integer.
     */
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new PathFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new PathFlagsDescriptor(enumType, valueType));
    }
}
