package com.aspose.slides;

/**
 * Name table of DisplayUnitType: each name and value here matches the constant of the same name in DisplayUnitType.
 */
final class ss extends com.aspose.ms.System.Enum.SimpleEnum {
    ss(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("None", 0);
        do__2("Hundreds", 1);
        do__2("Thousands", 2);
        do__2("TenThousands", 3);
        do__2("HundredThousands", 4);
        do__2("Millions", 5);
        do__2("TenMillions", 6);
        do__2("HundredMillions", 7);
        do__2("Billions", 8);
        do__2("Trillions", 9);
    }
}
