package com.aspose.slides;

/**
 * Name table of EnumKindWide: each name and value here matches the constant of the same name in EnumKindWide.
 */
final class EnumValueMappingWide extends com.aspose.ms.System.Enum.SimpleEnum {
    EnumValueMappingWide(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_FIRST", 0);
        do__2("KIND_SECOND", 1);
        do__2("KIND_THIRD", 2);
        do__2("KIND_FOURTH", 3);
        do__2("KIND_FIFTH", 4);
    }
}
