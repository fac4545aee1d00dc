package com.aspose.slides;

/**
 * Name table of ByteValueIds: each name and value here matches the constant of the same name in ByteValueIds.
 */
final class ByteValueIdsMap extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteValueIdsMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ID_0", 0);
        do__2("ID_1", 1);
        do__2("ID_2", 2);
        do__2("ID_3", 3);
        do__2("ID_4", 4);
    }
}
