package com.aspose.slides.util.storage;

/**
 * Name table of StorageKind: each name and value here matches the constant of the same name in StorageKind.
 */
final class ThreeValueEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ThreeValueEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("INVALID", 0);
        do__2("STORAGE", 1);
        do__2("STREAM", 2);
        do__2("LOCKBYTE", 3);
        do__2("PROPERTY", 4);
        do__2("ROOT", 5);
    }
}
