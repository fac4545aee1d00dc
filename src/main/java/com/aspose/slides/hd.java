package com.aspose.slides;

/**
 * Name table of ByteKind: each name and value here matches the constant of the same name in ByteKind.
 */
final class hd extends com.aspose.ms.System.Enum.SimpleEnum {
    hd(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
        do__2("THIRD", 3);
    }
}
