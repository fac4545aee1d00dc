package com.aspose.slides;

/**
 * Name table of FlagEnumTypeA: each name and value here matches the constant of the same name in FlagEnumTypeA.
 */
final class FlagTypeInfoA extends com.aspose.ms.System.Enum.FlaggedEnum {
    FlagTypeInfoA(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
        do__2("THREE", 3);
    }
}
