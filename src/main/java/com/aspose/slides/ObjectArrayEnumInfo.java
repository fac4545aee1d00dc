package com.aspose.slides;

/**
 * Name table of ObjectArrayEnum: each name and value here matches the constant of the same name in ObjectArrayEnum.
 */
final class ObjectArrayEnumInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    ObjectArrayEnumInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
        do__2("VALUE_5", 5);
        do__2("VALUE_6", 6);
        do__2("VALUE_7", 7);
        do__2("VALUE_8", 8);
        do__2("VALUE_9", 9);
    }
}
