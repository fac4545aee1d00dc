/*
 * Defines four integer constants, VALUE_0 to VALUE_3, and on class load registers an
 * ArrowTypeEnumInfo built from this class and Integer with the base Enum. The private constructor
 * means no instance is ever made.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ArrowTypeEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    static
    {
        Class enumType = ArrowTypeEnum.enumClass;
        if (enumType == null)
        {
            enumType = (new ArrowTypeEnum[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = ArrowTypeEnum.integerClass;
        if (valueType == null)
        {
            // Gets Integer's Class through an empty array's component type and caches it in
            // integerClass before registration uses it.
            valueType = (new Integer [0]).getClass().getComponentType();
            integerClass = valueType;
        }

        register(new ArrowTypeEnumInfo(enumType, valueType));
    }

    private ArrowTypeEnum() {}

    static Class enumClass;
    static Class integerClass;
}
