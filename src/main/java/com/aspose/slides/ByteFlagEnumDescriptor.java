package com.aspose.slides;

/**
 * Name table of ByteFlagEnum: each name and value here matches the constant of the same name in ByteFlagEnum.
 */
final class ByteFlagEnumDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    ByteFlagEnumDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
        do__2("THIRD", 3);
    }
}
