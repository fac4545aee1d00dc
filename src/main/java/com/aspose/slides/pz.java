package com.aspose.slides;

/**
 * Name table of Mode: each name and value here matches the constant of the same name in Mode.
 */
final class pz extends com.aspose.ms.System.Enum.SimpleEnum {
    pz(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FIRST", 0);
        do__2("SECOND", 1);
        do__2("THIRD", 2);
        do__2("FOURTH", 3);
        do__2("FIFTH", 4);
    }
}
