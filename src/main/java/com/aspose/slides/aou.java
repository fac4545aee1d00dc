package com.aspose.slides;

/**
 * Name table of aot: each name and value here matches the constant of the same name in aot.
 */
final class aou extends com.aspose.ms.System.Enum.SimpleEnum {
    aou(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZERO", 0);
        do__2("ONE", 1);
        do__2("TWO", 2);
        do__2("THREE", 3);
    }
}
