package com.aspose.slides;

/**
 * Name table of ByteEnumHolderG: each name and value here matches the constant of the same name in ByteEnumHolderG.
 */
final class ByteEnumTypeG extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteEnumTypeG(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
        do__2("VALUE_5", 5);
    }
}
