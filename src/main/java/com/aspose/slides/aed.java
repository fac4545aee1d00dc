package com.aspose.slides;

/**
 * Name table of aec: each name and value here matches the constant of the same name in aec.
 */
final class aed extends com.aspose.ms.System.Enum.SimpleEnum {
    aed(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("do__3", 0);
        do__2("if__2", 1);
        do__2("for_", 2);
        do__2("int_", 3);
        do__2("new_", 4);
        do__2("try_", 5);
        do__2("byte_", 6);
        do__2("case_", 7);
        do__2("char_", 8);
    }
}
