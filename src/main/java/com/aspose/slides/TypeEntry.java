package com.aspose.slides;

/**
 * Name table of TypeRegistrar: each name and value here matches the constant of the same name in TypeRegistrar.
 */
final class TypeEntry extends com.aspose.ms.System.Enum.SimpleEnum {
    TypeEntry(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_NONE", 0);
        do__2("TYPE_ONE", 1);
        do__2("TYPE_TWO", 2);
        do__2("TYPE_THREE", 3);
        do__2("TYPE_FOUR", 4);
    }
}
