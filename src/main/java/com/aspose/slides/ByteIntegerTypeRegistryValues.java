package com.aspose.slides;

/**
 * Name table of ByteIntegerTypeRegistry: each name and value here matches the constant of the same name in ByteIntegerTypeRegistry.
 */
final class ByteIntegerTypeRegistryValues extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteIntegerTypeRegistryValues(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_0", 0);
        do__2("KIND_1", 1);
        do__2("KIND_2", 2);
        do__2("KIND_3", 3);
        do__2("KIND_4", 4);
        do__2("KIND_5", 5);
    }
}
