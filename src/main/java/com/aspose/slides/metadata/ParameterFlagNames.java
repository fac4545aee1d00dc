package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of ParameterFlags: each name stands for the constant of the same name there.
 */
final class ParameterFlagNames extends Enum.FlaggedEnum
{
    ParameterFlagNames(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("None", ParameterFlags.None);
        addConstant("Flag1", ParameterFlags.Flag1);
        addConstant("Flag2", ParameterFlags.Flag2);
        addConstant("Flag3", ParameterFlags.Flag3);
        addConstant("Flag4", ParameterFlags.Flag4);
        addConstant("Flag8", ParameterFlags.Flag8);
        addConstant("Flag16", ParameterFlags.Flag16);
        addConstant("Flag28", ParameterFlags.Flag28);
    }
}
