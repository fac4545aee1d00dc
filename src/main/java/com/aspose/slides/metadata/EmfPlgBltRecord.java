/*
 * Registers nine ImplementationFlags constants under their own names in a FlaggedEnum table. All
 * the work happens in the constructor, which adds each name and value pair once, in listed order,
 * after the base constructor runs.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of ImplementationFlags: each name stands for the constant of the same name there.
 */
final class EmfPlgBltRecord extends Enum.FlaggedEnum
{
    EmfPlgBltRecord(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        // Each name string spells the constant it is paired with, so renaming only one side breaks
        // that match.
        addConstant("FLAG1", ImplementationFlags.FLAG1);
        addConstant("FLAG2", ImplementationFlags.FLAG2);
        addConstant("FLAG4", ImplementationFlags.FLAG4);
        addConstant("FLAG8", ImplementationFlags.FLAG8);
        addConstant("FLAG16", ImplementationFlags.FLAG16);
        addConstant("FLAG32", ImplementationFlags.FLAG32);
        addConstant("FLAG64", ImplementationFlags.FLAG64);
        addConstant("FLAG128", ImplementationFlags.FLAG128);
        addConstant("VISIBLE_MASK", ImplementationFlags.VISIBLE_MASK);
    }
}
