package com.aspose.slides;

/**
 * Name table of ExtendedEnumTypeA: each name and value here matches the constant of the same name in ExtendedEnumTypeA.
 */
final class ExtendedTypeInfoA extends com.aspose.ms.System.Enum.SimpleEnum {
    ExtendedTypeInfoA(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
        do__2("THREE", 3);
        do__2("FOUR", 4);
        do__2("FIVE", 5);
        do__2("SIX", 6);
        do__2("SEVEN", 7);
        do__2("EIGHT", 8);
        do__2("NINE", 9);
    }
}
