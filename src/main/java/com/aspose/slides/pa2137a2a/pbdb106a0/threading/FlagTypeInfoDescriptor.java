/*
 * Registers the ten FlagTypeInfo constants by name with the Enum.FlaggedEnum base class, so each
 * name is paired with the value it stands for.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

/**
 * Name table of FlagTypeInfo: each name stands for the constant of the same name there.
 */
final class FlagTypeInfoDescriptor extends Enum.FlaggedEnum
{
    FlagTypeInfoDescriptor(Class enumClass, Class valueClass)
    {
        // Java requires the super call first, so every addConstant below runs after the base is
        // set up, and the constants are added in the order listed.
        super(enumClass, valueClass);
        addConstant("FLAG_NONE", FlagTypeInfo.FLAG_NONE);
        addConstant("FLAG_1", FlagTypeInfo.FLAG_1);
        addConstant("FLAG_2", FlagTypeInfo.FLAG_2);
        addConstant("FLAG_4", FlagTypeInfo.FLAG_4);
        addConstant("FLAG_8", FlagTypeInfo.FLAG_8);
        addConstant("FLAG_16", FlagTypeInfo.FLAG_16);
        addConstant("FLAG_32", FlagTypeInfo.FLAG_32);
        addConstant("FLAG_64", FlagTypeInfo.FLAG_64);
        addConstant("FLAG_128", FlagTypeInfo.FLAG_128);
        addConstant("FLAG_256", FlagTypeInfo.FLAG_256);
    }
}
