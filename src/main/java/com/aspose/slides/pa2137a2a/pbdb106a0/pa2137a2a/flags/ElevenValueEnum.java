package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Phase: each name and value here matches the constant of the same name in Phase.
 */
final class ElevenValueEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ElevenValueEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("PHASE_ZERO", 0);
        do__2("PHASE_ONE", 1);
        do__2("PHASE_TWO", 2);
        do__2("PHASE_THREE", 3);
        do__2("PHASE_FOUR", 4);
        do__2("PHASE_FIVE", 5);
    }
}
