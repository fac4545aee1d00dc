package com.aspose.slides.util;

import com.aspose.ms.System.Enum;

/**
 * Name table of SerializerTypes: each name stands for the constant of the same name there.
 */
final class SerializerTypesDescriptor extends Enum.SimpleEnum
{
    SerializerTypesDescriptor(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("KIND_NULL", SerializerTypes.KIND_NULL);
        addConstant("KIND_BYTE", SerializerTypes.KIND_BYTE);
        addConstant("KIND_SHORT", SerializerTypes.KIND_SHORT);
        addConstant("KIND_LONG", SerializerTypes.KIND_LONG);
        addConstant("KIND_INT", SerializerTypes.KIND_INT);
        addConstant("KIND_ARRAY", SerializerTypes.KIND_ARRAY);
    }
}
