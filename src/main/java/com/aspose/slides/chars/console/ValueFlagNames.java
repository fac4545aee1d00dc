/*
 * Fills the Enum.FlaggedEnum base with a name for each ValueFlags constant by calling addConstant
 * once per constant in the constructor.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * Name table of ValueFlags: each name stands for the constant of the same name there.
 */
final class ValueFlagNames extends Enum.FlaggedEnum
{
    ValueFlagNames(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        // Names are string literals, so renaming a ValueFlags constant leaves its registered name
        // unchanged; the strings here must be kept in step by hand.
        addConstant("Flag1", ValueFlags.Flag1);
        addConstant("Flag2", ValueFlags.Flag2);
        addConstant("Flag4", ValueFlags.Flag4);
        addConstant("Flag8", ValueFlags.Flag8);
        addConstant("Flag16", ValueFlags.Flag16);
        addConstant("Flag32", ValueFlags.Flag32);
        addConstant("Flag64", ValueFlags.Flag64);
        addConstant("Flag128", ValueFlags.Flag128);
        addConstant("Flag256", ValueFlags.Flag256);
        addConstant("Flag512", ValueFlags.Flag512);
        addConstant("Flag1024", ValueFlags.Flag1024);
        addConstant("Flag2048", ValueFlags.Flag2048);
        addConstant("Flag4096", ValueFlags.Flag4096);
        addConstant("Flag8192", ValueFlags.Flag8192);
        addConstant("Flag16384", ValueFlags.Flag16384);
        // AllFlags is registered as one more named member after the fifteen single flags.
        addConstant("AllFlags", ValueFlags.AllFlags);
    }
}
