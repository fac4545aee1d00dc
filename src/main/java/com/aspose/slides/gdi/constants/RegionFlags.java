/*
 * Declares region constants 0 through 4 plus REGION_NONE at -1, and registers a
 * RegionFlagsDescriptor for this type and Integer at class initialization. -1 has every bit set,
 * so it lies outside the 0–4 range and passes any nonzero AND test; it is told apart only by
 * comparing with ==.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class RegionFlags extends Enum {
    private RegionFlags() {}

    /**
     * @value 0
     */
    public static final int REGION_ZERO = 0;

    /**
     * @value 1
     */
    public static final int REGION_ONE = 1;

    /**
     * @value 2
     */
    public static final int REGION_TWO = 2;

    /**
     * @value 3
     */
    public static final int REGION_THREE = 3;

    /**
     * @value 4
     */
    public static final int REGION_FOUR = 4;

    /**
     * @value -1
     */
    public static final int REGION_NONE = -1;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            // The component type of an empty RegionFlags array is RegionFlags.class.
            enumType = elementClass = (new RegionFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new RegionFlagsDescriptor(enumType, valueType));
    }
}
