/*
 * Defines seventeen consecutive byte codes, 0 through 16. On class initialization it registers a
 * GeometryFormulaOperations object, built from this class and Byte, with the Enum base class. The
 * static blocks run in the order written: the first two fill enumType and valueType, and the last
 * passes both to the registration.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteTokenSet extends Enum
{
    public static final byte CODE_0 = 0;
    public static final byte CODE_1 = 1;
    public static final byte CODE_2 = 2;
    public static final byte CODE_3 = 3;
    public static final byte CODE_4 = 4;
    public static final byte CODE_5 = 5;
    public static final byte CODE_6 = 6;
    public static final byte CODE_7 = 7;
    public static final byte CODE_8 = 8;
    public static final byte CODE_9 = 9;
    public static final byte CODE_10 = 10;
    public static final byte CODE_11 = 11;
    public static final byte CODE_12 = 12;
    public static final byte CODE_13 = 13;
    public static final byte CODE_14 = 14;
    public static final byte CODE_15 = 15;
    public static final byte CODE_16 = 16;
    static Class enumType;

    private ByteTokenSet()
    {
    }

    static
    {
        Class type = enumType;
        if (type == null)
        {
            // The component type of an empty ByteTokenSet array is the ByteTokenSet class object
            // itself.
            type = (new ByteTokenSet[0]).getClass().getComponentType();
            enumType = type;
        }
    }

    static Class valueType;

    static
    {
        Class type = valueType;
        if (type == null)
        {
            // In the same way this yields Byte.class, the boxed type that matches the byte
            // constants.
            type = (new Byte[0]).getClass().getComponentType();
            valueType = type;
        }
    }

    static
    {
        Enum.register(new GeometryFormulaOperations(enumType, valueType));
    }
}
