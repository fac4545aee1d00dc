/*
 * Defines thirteen integer constants, VALUE_0 to VALUE_12. When the class loads, it registers a
 * PatternEnum built from this class and Integer through the inherited register call. The private
 * constructor leaves the class usable only through its constants.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ArrowSizeEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;

    static
    {
        Class enumType = ArrowSizeEnum.enumClass;
        if (enumType == null)
        {
            // The component type of an empty ArrowSizeEnum array is this class's own Class object,
            // cached in enumClass for reuse.
            enumType = (new ArrowSizeEnum[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = ArrowSizeEnum.integerClass;
        if (valueType == null)
        {
            valueType = (new Integer [0]).getClass().getComponentType();
            integerClass = valueType;
        }

        // PatternEnum's thirteen entries carry values 0 to 12, one for each VALUE_ constant here.
        register(new PatternEnum(enumType, valueType));
    }
    private ArrowSizeEnum() {}

    static Class enumClass;
    static Class integerClass;
}
