package com.aspose.slides;

/**
 * Name table of IntKind: each name and value here matches the constant of the same name in IntKind.
 */
final class hf extends com.aspose.ms.System.Enum.SimpleEnum {
    hf(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
    }
}
