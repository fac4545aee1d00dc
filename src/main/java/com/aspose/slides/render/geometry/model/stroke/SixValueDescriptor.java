package com.aspose.slides.render.geometry.model.stroke;

/**
 * Name table of SixValueEnum: each name and value here matches the constant of the same name in SixValueEnum.
 */
final class SixValueDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    SixValueDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
        do__2("VALUE_5", 5);
    }
}
