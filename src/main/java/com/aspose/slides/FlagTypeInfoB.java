package com.aspose.slides;

/**
 * Name table of FlagEnumTypeB: each name and value here matches the constant of the same name in FlagEnumTypeB.
 */
final class FlagTypeInfoB extends com.aspose.ms.System.Enum.FlaggedEnum {
    FlagTypeInfoB(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("MINUS_ONE", -1);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
    }
}
