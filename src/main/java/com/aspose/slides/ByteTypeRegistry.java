/*
 * Declares six int kinds, 0 through 5, and registers a ByteTypeDescriptor, built from this class
 * and Integer, with the Enum base class during class initialization. By then the two earlier
 * static blocks have filled enumType and valueType.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteTypeRegistry extends Enum
{
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    static Class enumType;

    private ByteTypeRegistry()
    {
    }

    static
    {
        Class type = enumType;
        if (type == null)
        {
            type = (new ByteTypeRegistry[0]).getClass().getComponentType();
            enumType = type;
        }
    }

    static Class valueType;

    static
    {
        Class type = valueType;
        if (type == null)
        {
            // Integer matches the int type of the KIND constants above.
            type = (new Integer[0]).getClass().getComponentType();
            valueType = type;
        }
    }

    static
    {
        Enum.register(new ByteTypeDescriptor(enumType, valueType));
    }
}
