package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of CallingConventions: each name stands for the constant of the same name there.
 */
final class CallingConventionsMap extends Enum.FlaggedEnum
{
    CallingConventionsMap(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("any", CallingConventions.any);
        addConstant("explicitThis", CallingConventions.explicitThis);
        addConstant("hasThis", CallingConventions.hasThis);
        addConstant("standard", CallingConventions.standard);
        addConstant("varArgs", CallingConventions.varArgs);
    }
}
