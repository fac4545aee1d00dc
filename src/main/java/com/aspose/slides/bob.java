package com.aspose.slides;

/**
 * Name table of IntCodes: each name and value here matches the constant of the same name in IntCodes.
 */
final class bob extends com.aspose.ms.System.Enum.SimpleEnum {
    bob(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("CODE_0", 0);
        do__2("CODE_1", 1);
        do__2("CODE_2", 2);
        do__2("CODE_3", 3);
        do__2("CODE_4", 4);
        do__2("CODE_5", 5);
        do__2("CODE_6", 6);
    }
}
