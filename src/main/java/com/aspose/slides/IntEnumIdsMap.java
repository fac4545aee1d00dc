package com.aspose.slides;

/**
 * Name table of IntEnumIds: each name and value here matches the constant of the same name in IntEnumIds.
 */
final class IntEnumIdsMap extends com.aspose.ms.System.Enum.SimpleEnum {
    IntEnumIdsMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ID_MINUS_1", -1);
        do__2("ID_0", 0);
        do__2("ID_1", 1);
        do__2("ID_2", 2);
    }
}
