package com.aspose.slides;

/**
 * Name table of ByteEnumRegistrarAlt: each name and value here matches the constant of the same name in ByteEnumRegistrarAlt.
 */
final class ByteEnumInfoAlt extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteEnumInfoAlt(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("none", 0);
        do__2("one", 1);
        do__2("two", 2);
        do__2("three", 3);
        do__2("four", 4);
        do__2("five", 5);
        do__2("six", 6);
    }
}
