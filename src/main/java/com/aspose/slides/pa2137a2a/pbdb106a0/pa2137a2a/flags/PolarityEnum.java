package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Polarity: each name and value here matches the constant of the same name in Polarity.
 */
final class PolarityEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    PolarityEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("POLARITY_ZERO", 0);
        do__2("POLARITY_ONE", 1);
        do__2("POLARITY_TWO", 2);
        do__2("POLARITY_THREE", 3);
        do__2("POLARITY_FOUR", 4);
    }
}
