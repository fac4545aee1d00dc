/*
 * Declares eight int kinds, 0 through 7, and registers a CharTypeDescriptor, built from this class
 * and Integer, with the Enum base class when the class initializes. The registration block comes
 * last, so both Class fields are already set.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class CharTypeRegistry extends Enum
{
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    static Class enumType;

    private CharTypeRegistry()
    {
    }

    static
    {
        Class type = enumType;
        if (type == null)
        {
            type = (new CharTypeRegistry[0]).getClass().getComponentType();
            enumType = type;
        }
    }

    static Class valueType;

    static
    {
        Class type = valueType;
        if (type == null)
        {
            // Integer matches the int type of the KIND constants.
            type = (new Integer[0]).getClass().getComponentType();
            valueType = type;
        }
    }

    static
    {
        Enum.register(new CharTypeDescriptor(enumType, valueType));
    }
}
