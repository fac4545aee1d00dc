package com.aspose.slides.render.geometry;

/**
 * Name table of ArrowKind: each name and value here matches the constant of the same name in ArrowKind.
 */
final class ArrowKindEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ArrowKindEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_0", 0);
        do__2("KIND_1", 1);
        do__2("KIND_2", 2);
        do__2("KIND_3", 3);
        do__2("KIND_4", 4);
        do__2("KIND_5", 5);
        do__2("KIND_6", 6);
        do__2("KIND_7", 7);
        do__2("KIND_8", 8);
    }
}
