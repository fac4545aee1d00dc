package com.aspose.slides.render.geometry.model.stroke;

/**
 * Name table of IntEnumTypeA: each name and value here matches the constant of the same name in IntEnumTypeA.
 */
final class IntEnumTypeADescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    IntEnumTypeADescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
    }
}
