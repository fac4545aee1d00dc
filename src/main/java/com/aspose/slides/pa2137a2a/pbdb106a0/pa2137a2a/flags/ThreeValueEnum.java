package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of WriteMode: each name and value here matches the constant of the same name in WriteMode.
 */
final class ThreeValueEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ThreeValueEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FLAG_ZERO", 0);
        do__2("FLAG_ONE", 1);
    }
}
