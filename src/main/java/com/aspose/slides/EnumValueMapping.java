package com.aspose.slides;

/**
 * Name table of EnumKind: each name and value here matches the constant of the same name in EnumKind.
 */
final class EnumValueMapping extends com.aspose.ms.System.Enum.SimpleEnum {
    EnumValueMapping(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_FIRST", 0);
        do__2("KIND_SECOND", 1);
        do__2("KIND_THIRD", 2);
        do__2("KIND_FOURTH", 3);
    }
}
