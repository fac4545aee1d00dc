package com.aspose.slides;

/**
 * Name table of ByteEnumHolderD: each name and value here matches the constant of the same name in ByteEnumHolderD.
 */
final class ByteEnumTypeD extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteEnumTypeD(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_MINUS_1", -1);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
    }
}
