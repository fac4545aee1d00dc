package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

/**
 * Name table of StreamKind: each name and value here matches the constant of the same name in StreamKind.
 */
final class ap extends com.aspose.ms.System.Enum.SimpleEnum {
    ap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
        do__2("THREE", 3);
        do__2("FOUR", 4);
    }
}
