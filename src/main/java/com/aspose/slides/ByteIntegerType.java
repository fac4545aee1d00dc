package com.aspose.slides;

/**
 * Name table of TypeCodesA: each name and value here matches the constant of the same name in TypeCodesA.
 */
final class ByteIntegerType extends com.aspose.ms.System.Enum.SimpleEnum {
    ByteIntegerType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_CODE_A", 534);
        do__2("TYPE_CODE_B", 980);
        do__2("TYPE_CODE_C", 1346);
        do__2("TYPE_CODE_D", 1760);
        do__2("TYPE_CODE_E", 1130);
        do__2("TYPE_CODE_F", 1960);
    }
}
