/*
 * Defines four integer constants, VALUE_0 to VALUE_3, and on class load registers a
 * BevelTypeEnumInfo built from this class and Integer with the base Enum. No instance can be
 * created.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BevelTypeEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    static
    {
        Class enumType = BevelTypeEnum.enumClass;
        if (enumType == null)
        {
            // An empty BevelTypeEnum array's component type is this class's own Class object,
            // stored in enumClass so the check above finds it.
            enumType = (new BevelTypeEnum[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = BevelTypeEnum.integerClass;
        if (valueType == null)
        {
            valueType = (new Integer [0]).getClass().getComponentType();
            integerClass = valueType;
        }

        register(new BevelTypeEnumInfo(enumType, valueType));
    }

    private BevelTypeEnum() {}

    static Class enumClass;
    static Class integerClass;
}
