package com.aspose.slides;

/**
 * Name table of IntEnumRegistrar: each name and value here matches the constant of the same name in IntEnumRegistrar.
 */
final class IntEnumRegistrarNames extends com.aspose.ms.System.Enum.SimpleEnum {
    IntEnumRegistrarNames(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("none", 0);
        do__2("one", 1);
        do__2("two", 2);
        do__2("three", 3);
        do__2("four", 4);
        do__2("five", 5);
        do__2("six", 6);
        do__2("seven", 7);
        do__2("eight", 8);
        do__2("nine", 9);
    }
}
