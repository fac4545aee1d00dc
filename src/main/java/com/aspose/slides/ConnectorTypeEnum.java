/*
 * Defines five integer constants, VALUE_0 to VALUE_4, and on class load registers a
 * ConnectorTypeEnumInfo built from this class and Integer with the base Enum. The class is never
 * instantiated.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ConnectorTypeEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;

    static
    {
        // enumClass starts null, so on first load this branch derives the Class and stores it.
        Class enumType = ConnectorTypeEnum.enumClass;
        if (enumType == null)
        {
            enumType = (new ConnectorTypeEnum[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = ConnectorTypeEnum.integerClass;
        if (valueType == null)
        {
            valueType = (new Integer [0]).getClass().getComponentType();
            integerClass = valueType;
        }

        register(new ConnectorTypeEnumInfo(enumType, valueType));
    }
    private ConnectorTypeEnum() {}

    static Class enumClass;
    static Class integerClass;
}
