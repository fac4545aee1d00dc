package com.aspose.slides;

/**
 * Name table of ByteEnum3: each name and value here matches the constant of the same name in ByteEnum3.
 */
final class TextLineSpec extends com.aspose.ms.System.Enum.SimpleEnum {
    TextLineSpec(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ByteValue0", 0);
        do__2("ByteValue1", 1);
        do__2("ByteValue2", 2);
        do__2("ByteValue3", 3);
    }
}
