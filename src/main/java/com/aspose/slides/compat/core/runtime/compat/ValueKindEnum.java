package com.aspose.slides.compat.core.runtime.compat;

import com.aspose.ms.System.Enum;

/**
 * Name table of ValueKind: each name stands for the constant of the same name there.
 */
final class ValueKindEnum extends Enum.SimpleEnum
{
    ValueKindEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("value2", ValueKind.value2);
        addConstant("value4", ValueKind.value4);
        addConstant("value1", ValueKind.value1);
        addConstant("value3", ValueKind.value3);
    }
}
