package com.aspose.slides;

/**
 * Name table of SmallByteEnumHolder: each name and value here matches the constant of the same name in SmallByteEnumHolder.
 */
final class SmallByteEnumType extends com.aspose.ms.System.Enum.SimpleEnum {
    SmallByteEnumType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ENUM_VALUE_0", 0);
        do__2("ENUM_VALUE_1", 1);
        do__2("ENUM_VALUE_2", 2);
        do__2("ENUM_VALUE_3", 3);
    }
}
