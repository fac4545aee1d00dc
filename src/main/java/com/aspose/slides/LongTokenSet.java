/*
 * Declares long tokens 1 through 11 and, during class initialization, registers a GuideNameMap
 * built from this class and Long. Static blocks run from top to bottom, so enumType and valueType
 * are set before registration.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class LongTokenSet extends Enum
{
    /**
     * Numbering starts at 1 with no token 0, matching GuideNameMap: value 1 is paired with
     * "Circle" and value 11 with "Bottom".
     */
    public static final long TOKEN_1 = 1;
    public static final long TOKEN_2 = 2;
    public static final long TOKEN_3 = 3;
    public static final long TOKEN_4 = 4;
    public static final long TOKEN_5 = 5;
    public static final long TOKEN_6 = 6;
    public static final long TOKEN_7 = 7;
    public static final long TOKEN_8 = 8;
    public static final long TOKEN_9 = 9;
    public static final long TOKEN_10 = 10;
    public static final long TOKEN_11 = 11;
    static Class enumType;

    private LongTokenSet()
    {
    }

    static
    {
        Class type = enumType;
        if (type == null)
        {
            type = (new LongTokenSet[0]).getClass().getComponentType();
            enumType = type;
        }
    }

    static Class valueType;

    static
    {
        Class type = valueType;
        if (type == null)
        {
            type = (new Long[0]).getClass().getComponentType();
            valueType = type;
        }
    }

    static
    {
        Enum.register(new GuideNameMap(enumType, valueType));
    }
}
