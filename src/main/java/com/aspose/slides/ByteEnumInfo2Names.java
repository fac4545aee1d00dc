package com.aspose.slides;

/**
 * Name table of ByteEnumInfo2: each name and value here matches the constant of the same name in ByteEnumInfo2.
 */
final class ByteEnumInfo2Names extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteEnumInfo2Names(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("BYTE_0", 0);
        do__2("BYTE_1", 1);
        do__2("BYTE_2", 2);
        do__2("BYTE_3", 3);
        do__2("BYTE_4", 4);
        do__2("BYTE_5", 5);
        do__2("BYTE_6", 6);
        do__2("BYTE_7", 7);
    }
}
