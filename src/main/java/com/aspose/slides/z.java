package com.aspose.slides;

/**
 * Name table of NumericKinds: each name and value here matches the constant of the same name in NumericKinds.
 */
final class z extends com.aspose.ms.System.Enum.SimpleEnum {
    z(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_0", 0);
        do__2("KIND_1", 1);
        do__2("KIND_2", 2);
    }
}
