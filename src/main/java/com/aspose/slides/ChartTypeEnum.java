/*
 * Defines six integer constants, VALUE_0 to VALUE_5, and on class load registers a
 * ChartTypeEnumInfo built from this class and Integer with the base Enum. The private constructor
 * leaves only the constants in use.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ChartTypeEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;

    static
    {
        Class enumType = ChartTypeEnum.enumClass;
        if (enumType == null)
        {
            enumType = (new ChartTypeEnum [0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = ChartTypeEnum.integerClass;
        if (valueType == null)
        {
            valueType = (new Integer [0]).getClass().getComponentType();
            integerClass = valueType;
        }

        // Both Class values are set by this point, since each null check above fills its field
        // first.
        register(new ChartTypeEnumInfo(enumType, valueType));
    }
    private ChartTypeEnum() {}

    static Class enumClass;
    static Class integerClass;
}
