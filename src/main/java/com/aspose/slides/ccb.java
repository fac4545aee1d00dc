package com.aspose.slides;

/**
 * Name table of cca: each name and value here matches the constant of the same name in cca.
 */
final class ccb extends com.aspose.ms.System.Enum.SimpleEnum {
    ccb(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_NEG_1", -1);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
    }
}
