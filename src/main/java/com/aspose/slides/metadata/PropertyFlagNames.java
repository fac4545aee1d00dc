package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of PropertyFlags: each name stands for the constant of the same name there.
 */
final class PropertyFlagNames extends Enum.FlaggedEnum
{
    PropertyFlagNames(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("None", PropertyFlags.None);
        addConstant("Flag1", PropertyFlags.Flag1);
        addConstant("Flag2", PropertyFlags.Flag2);
        addConstant("Flag4", PropertyFlags.Flag4);
    }
}
