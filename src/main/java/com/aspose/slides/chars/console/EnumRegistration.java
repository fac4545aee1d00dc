package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * Name table of Int32EnumType: each name stands for the constant of the same name there.
 */
final class EnumRegistration extends Enum.SimpleEnum
{
    EnumRegistration(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("VALUE_ZERO", Int32EnumType.VALUE_ZERO);
        addConstant("VALUE_ONE", Int32EnumType.VALUE_ONE);
        addConstant("VALUE_TWO", Int32EnumType.VALUE_TWO);
        addConstant("VALUE_THREE", Int32EnumType.VALUE_THREE);
        addConstant("VALUE_FOUR", Int32EnumType.VALUE_FOUR);
        addConstant("VALUE_FIVE", Int32EnumType.VALUE_FIVE);
        addConstant("VALUE_SIX", Int32EnumType.VALUE_SIX);
    }
}
