package com.aspose.slides.render.geometry;

/**
 * Name table of BrushKind: each name and value here matches the constant of the same name in BrushKind.
 */
final class BrushKindDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    BrushKindDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_0", 0);
        do__2("KIND_1", 1);
        do__2("KIND_2", 2);
        do__2("KIND_3", 3);
        do__2("KIND_4", 4);
    }
}
