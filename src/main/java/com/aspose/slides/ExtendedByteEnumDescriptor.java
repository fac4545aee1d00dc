package com.aspose.slides;

/**
 * Name table of ExtendedByteEnum: each name and value here matches the constant of the same name in ExtendedByteEnum.
 */
final class ExtendedByteEnumDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    ExtendedByteEnumDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
        do__2("THIRD", 3);
        do__2("FOURTH", 4);
        do__2("FIFTH", 5);
        do__2("SIXTH", 6);
    }
}
