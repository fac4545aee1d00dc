/*
 * Declares the byte constant 0 and the powers of two from 1 to 16. When the class initializes, it
 * registers a ByteFlagDescriptor, built from this class and Byte, with the Enum base class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteFlagSet extends Enum
{
    public static final byte FLAG_0 = 0;
    public static final byte FLAG_1 = 1;
    public static final byte FLAG_2 = 2;
    public static final byte FLAG_4 = 4;
    public static final byte FLAG_8 = 8;
    public static final byte FLAG_16 = 16;
    static Class enumType;

    /**
     * Private, so code outside the class cannot create instances.
     */
    private ByteFlagSet()
    {
    }

    static
    {
        Class type = enumType;
        if (type == null)
        {
            type = (new ByteFlagSet[0]).getClass().getComponentType();
            enumType = type;
        }
    }

    static Class valueType;

    static
    {
        Class type = valueType;
        if (type == null)
        {
            type = (new Byte[0]).getClass().getComponentType();
            valueType = type;
        }
    }

    /**
     * Kept last because registration reads enumType and valueType, which the two earlier static
     * blocks have already set.
     */
    static
    {
        Enum.register(new ByteFlagDescriptor(enumType, valueType));
    }
}
