package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Level: each name and value here matches the constant of the same name in Level.
 */
final class PaintSource extends com.aspose.ms.System.Enum.SimpleEnum {
    PaintSource(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("LEVEL_ZERO", 0);
        do__2("LEVEL_ONE", 1);
        do__2("LEVEL_TWO", 2);
        do__2("LEVEL_THREE", 3);
        do__2("LEVEL_FOUR", 4);
        do__2("LEVEL_MINUS_ONE", -1);
    }
}
