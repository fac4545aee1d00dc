package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

import com.aspose.ms.System.Enum;

/**
 * Name table of ValueTypeInfo: each name stands for the constant of the same name there.
 */
final class ValueTypeInfoDescriptor extends Enum.SimpleEnum
{
    ValueTypeInfoDescriptor(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("TYPE_NONE", ValueTypeInfo.TYPE_NONE);
        addConstant("TYPE_DEFAULT", ValueTypeInfo.TYPE_DEFAULT);
    }
}
