package com.aspose.slides;

/**
 * Name table of TextAnchorTypeEx: each name and value here matches the constant of the same name in TextAnchorTypeEx.
 */
final class TextAnchorTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TextAnchorTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Top", 0);
        do__2("Center", 1);
        do__2("Bottom", 2);
        do__2("Justified", 3);
        do__2("Distributed", 4);
    }
}
