package com.aspose.slides.core.callout.pdf;

/**
 * Name table of TypeRegistry: each name and value here matches the constant of the same name in TypeRegistry.
 */
final class EnumTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    EnumTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
        do__2("THREE", 3);
    }
}
