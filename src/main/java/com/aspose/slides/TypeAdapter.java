package com.aspose.slides;

/**
 * Name table of BinaryTypeRegistry: each name and value here matches the constant of the same name in BinaryTypeRegistry.
 */
final class TypeAdapter extends com.aspose.ms.System.Enum.SimpleEnum {
    TypeAdapter(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_NONE", 0);
        do__2("KIND_ONE", 1);
        do__2("KIND_TWO", 2);
        do__2("KIND_THREE", 3);
        do__2("KIND_FOUR", 4);
    }
}
