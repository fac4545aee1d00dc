/*
 * Declares object type constants and registers an ObjectTypesDescriptor for this class and Integer
 * during static initialization. TYPE_SIX (6) equals TYPE_TWO | TYPE_FOUR, so a bit test against
 * TYPE_TWO also succeeds for a value of 6.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class ObjectTypes extends Enum {
    private ObjectTypes() {}

    /**
     * @value 1
     */
    public static final int TYPE_ONE = 1;

    /**
     * @value 2
     */
    public static final int TYPE_TWO = 2;

    /**
     * @value 4
     */
    public static final int TYPE_FOUR = 4;

    /**
     * @value 6
     */
    public static final int TYPE_SIX = 6;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new ObjectTypes[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        // Runs once, on the first use that triggers initialization of the class.
        register(new ObjectTypesDescriptor(enumType, valueType));
    }
}
