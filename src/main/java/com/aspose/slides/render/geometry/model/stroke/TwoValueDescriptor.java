package com.aspose.slides.render.geometry.model.stroke;

/**
 * Name table of TwoValueEnum: each name and value here matches the constant of the same name in TwoValueEnum.
 */
final class TwoValueDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    TwoValueDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
    }
}
