package com.aspose.slides;

/**
 * Name table of TypeCodesC: each name and value here matches the constant of the same name in TypeCodesC.
 */
final class ClassIntegerType extends com.aspose.ms.System.Enum.SimpleEnum {
    ClassIntegerType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_A", 0);
        do__2("KIND_B", 1);
        do__2("KIND_C", 2);
        do__2("KIND_D", 3);
    }
}
