package com.aspose.slides;

/**
 * Name table of ShapeTypeRegistry: each name and value here matches the constant of the same name in ShapeTypeRegistry.
 */
final class EnumDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    EnumDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_ZERO", 0);
        do__2("KIND_ONE", 1);
        do__2("KIND_TWO", 2);
        do__2("KIND_THREE", 3);
        do__2("KIND_FOUR", 4);
        do__2("KIND_FIVE", 5);
    }
}
