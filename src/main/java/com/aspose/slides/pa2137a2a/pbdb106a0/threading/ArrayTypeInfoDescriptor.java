package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

/**
 * Name table of ArrayTypeInfo: each name stands for the constant of the same name there.
 */
final class ArrayTypeInfoDescriptor extends Enum.SimpleEnum
{
    ArrayTypeInfoDescriptor(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("TYPE_NONE", ArrayTypeInfo.TYPE_NONE);
        addConstant("TYPE_DEFAULT", ArrayTypeInfo.TYPE_DEFAULT);
        addConstant("TYPE_THIRD", ArrayTypeInfo.TYPE_THIRD);
    }
}
