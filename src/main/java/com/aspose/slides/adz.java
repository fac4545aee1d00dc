package com.aspose.slides;

/**
 * Name table of ady: each name and value here matches the constant of the same name in ady.
 */
final class adz extends com.aspose.ms.System.Enum.SimpleEnum {
    adz(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("do__3", 0);
        do__2("if__2", 1);
        do__2("for_", 2);
        do__2("int_", 3);
        do__2("new_", 4);
        do__2("try_", 5);
    }
}
