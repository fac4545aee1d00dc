package com.aspose.slides.gdi.constants;

/**
 * Name table of TextFlags: each name and value here matches the constant of the same name in TextFlags.
 */
final class PenStyleRegistry extends com.aspose.ms.System.Enum.FlaggedEnum {
    PenStyleRegistry(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FLAG_ONE", 1);
        do__2("FLAG_TWO", 2);
    }
}
