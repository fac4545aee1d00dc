package com.aspose.slides;

/**
 * Name table of IntEnum and of IntEnumValues (both register under this name): each name and value
 * here matches the constant of the same name in the enum class it is made for.
 */
final class IntEnumDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    IntEnumDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        if (enumClass == IntEnum.class) {
            do__2("NONE", 0);
            do__2("FIRST", 1);
            do__2("SECOND", 2);
            return;
        }
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
        do__2("VALUE_5", 5);
    }
}
