package com.aspose.slides;

/**
 * Name table of TextCapTypeEx: each name and value here matches the constant of the same name in TextCapTypeEx.
 */
final class TextCapTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TextCapTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("Small", 1);
        do__2("All", 2);
    }
}
