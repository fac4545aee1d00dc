package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

/**
 * Name table of ModifierFlags: each name stands for the constant of the same name there.
 */
final class ModifierFlagsEnum extends Enum.FlaggedEnum
{
    ModifierFlagsEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("value2", ModifierFlags.value2);
        addConstant("value8", ModifierFlags.value8);
        addConstant("value16", ModifierFlags.value16);
        addConstant("value32", ModifierFlags.value32);
    }
}
