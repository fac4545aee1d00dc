package com.aspose.slides;

/**
 * Name table of ccm: each name and value here matches the constant of the same name in ccm.
 */
final class ccn extends com.aspose.ms.System.Enum.SimpleEnum {
    ccn(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_NEG_1", -1);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
    }
}
