package com.aspose.slides;

/**
 * Name table of IntEnumHolderE: each name and value here matches the constant of the same name in IntEnumHolderE.
 */
final class IntEnumTypeE extends com.aspose.ms.System.Enum.SimpleEnum {
    IntEnumTypeE(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
    }
}
