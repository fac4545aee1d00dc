/*
 * Registers nine named constants with the flagged-enum base, all inside the constructor, so each
 * handler is complete once it is built.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Enum;

/**
 * Name table of SerializationFlags: each name stands for the constant of the same name there.
 */
final class FlagTypeHandler extends Enum.FlaggedEnum
{
    FlagTypeHandler(Class enumClass, Class valueClass)
    {
        // Java runs super first, so addConstant is called only after the base has received both
        // classes.
        super(enumClass, valueClass);
        addConstant("ONE", SerializationFlags.ONE);
        addConstant("TWO", SerializationFlags.TWO);
        addConstant("FOUR", SerializationFlags.FOUR);
        addConstant("EIGHT", SerializationFlags.EIGHT);
        addConstant("SIXTEEN", SerializationFlags.SIXTEEN);
        addConstant("THIRTY_TWO", SerializationFlags.THIRTY_TWO);
        addConstant("SIXTY_FOUR", SerializationFlags.SIXTY_FOUR);
        addConstant("ONE_TWENTY_EIGHT", SerializationFlags.ONE_TWENTY_EIGHT);
        // ALL comes last, after the eight single names.
        addConstant("ALL", SerializationFlags.ALL);
    }
}
