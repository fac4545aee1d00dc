package com.aspose.slides;

/**
 * Name table of ByteTypeKeys: each name and value here matches the constant of the same name in ByteTypeKeys.
 */
final class ByteTypeKeysValues extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteTypeKeysValues(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_ZERO", 0);
        do__2("TYPE_ONE", 1);
        do__2("TYPE_TWO", 2);
        do__2("TYPE_THREE", 3);
    }
}
