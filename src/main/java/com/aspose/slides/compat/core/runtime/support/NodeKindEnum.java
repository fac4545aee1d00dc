package com.aspose.slides.compat.core.runtime.support;

import com.aspose.ms.System.Enum;

/**
 * Name table of NodeKind: each name stands for the constant of the same name there.
 */
final class NodeKindEnum extends Enum.SimpleEnum
{
    NodeKindEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("value0", NodeKind.value0);
        addConstant("value1", NodeKind.value1);
        addConstant("value2", NodeKind.value2);
        addConstant("value3", NodeKind.value3);
    }
}
