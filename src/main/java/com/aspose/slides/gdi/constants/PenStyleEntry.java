package com.aspose.slides.gdi.constants;

/**
 * Name table of ElementKind: each name and value here matches the constant of the same name in ElementKind.
 */
final class PenStyleEntry extends com.aspose.ms.System.Enum.SimpleEnum {
    PenStyleEntry(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_NULL", 0);
        do__2("KIND_ONE", 1);
        do__2("KIND_TWO", 2);
        do__2("KIND_THREE", 3);
        do__2("KIND_FOUR", 4);
        do__2("KIND_FIVE", 5);
        do__2("KIND_SIX", 6);
        do__2("KIND_SEVEN", 7);
        do__2("KIND_NONE", -1);
    }
}
