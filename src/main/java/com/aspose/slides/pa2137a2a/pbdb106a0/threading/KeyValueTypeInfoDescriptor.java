package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

/**
 * Name table of KeyValueTypeInfo: each name stands for the constant of the same name there.
 */
final class KeyValueTypeInfoDescriptor extends Enum.SimpleEnum
{
    KeyValueTypeInfoDescriptor(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("TYPE_NONE", KeyValueTypeInfo.TYPE_NONE);
        addConstant("TYPE_DEFAULT", KeyValueTypeInfo.TYPE_DEFAULT);
        addConstant("TYPE_THIRD", KeyValueTypeInfo.TYPE_THIRD);
    }
}
