package com.aspose.slides.compat.core.runtime.compat;

import com.aspose.ms.System.Enum;

/**
 * Name table of OperandKind: each name stands for the constant of the same name there.
 */
final class OperandKindEnum extends Enum.SimpleEnum
{
    OperandKindEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("value3", OperandKind.value3);
        addConstant("value2", OperandKind.value2);
        addConstant("value0", OperandKind.value0);
    }
}
