package com.aspose.slides.render.geometry.model.stroke;

/**
 * Name table of PairEnum: each name and value here matches the constant of the same name in PairEnum.
 */
final class PairDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    PairDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
    }
}
