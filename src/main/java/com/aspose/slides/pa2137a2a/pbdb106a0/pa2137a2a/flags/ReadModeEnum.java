package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of ReadMode: each name and value here matches the constant of the same name in ReadMode.
 */
final class ReadModeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ReadModeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("MODE_ZERO", 0);
        do__2("MODE_ONE", 1);
        do__2("MODE_TWO", 2);
        do__2("MODE_THREE", 3);
        do__2("MODE_FOUR", 4);
        do__2("MODE_FIVE", 5);
    }
}
