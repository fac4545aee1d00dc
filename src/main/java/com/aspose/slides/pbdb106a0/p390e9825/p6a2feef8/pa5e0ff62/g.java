package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pa5e0ff62;

/**
 * Name table of f: each name and value here matches the constant of the same name in f.
 */
final class g extends com.aspose.ms.System.Enum.SimpleEnum {
    g(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("do__3", 0);
        do__2("if__2", 1);
        do__2("for_", 2);
        do__2("int_", 3);
    }
}
