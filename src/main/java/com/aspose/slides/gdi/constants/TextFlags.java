/*
 * Defines two integer text flags, 1 and 2, which are distinct bits that OR to 3. It registers a
 * PenStyleRegistry built from this class and Integer with the base Enum during class
 * initialization.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class TextFlags extends Enum {
    /**
     * Private, so the class serves only as a holder of constants.
     */
    private TextFlags() {}

    /**
     * @value 1
     */
    public static final int FLAG_ONE = 1;

    /**
     * @value 2
     */
    public static final int FLAG_TWO = 2;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new TextFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new PenStyleRegistry(enumType, valueType));
    }
}
