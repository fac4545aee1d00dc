/*
 * Names each ElementFlags constant for a flagged enum table; ElementFlags builds one instance in
 * its static initializer, passing its own class and Integer, and registers it with Enum.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

/**
 * Name table of ElementFlags: each name stands for the constant of the same name there.
 */
final class PairEnum extends Enum.FlaggedEnum
{
    PairEnum(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("value1", ElementFlags.value1);
        addConstant("value2", ElementFlags.value2);
        addConstant("value4", ElementFlags.value4);
        addConstant("value8", ElementFlags.value8);
        addConstant("value16", ElementFlags.value16);
        addConstant("value64", ElementFlags.value64);
        addConstant("value128", ElementFlags.value128);
        // The combined values 15 and 32972 are added after the single bits they are built from.
        addConstant("value15", ElementFlags.value15);
        addConstant("value32768", ElementFlags.value32768);
        addConstant("value32972", ElementFlags.value32972);
    }
}
