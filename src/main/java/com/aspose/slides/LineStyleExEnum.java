package com.aspose.slides;

/**
 * Name table of LineStyleEx: each name and value here matches the constant of the same name in LineStyleEx.
 */
final class LineStyleExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LineStyleExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Single", 0);
        do__2("ThinThin", 1);
        do__2("ThinThick", 2);
        do__2("ThickThin", 3);
        do__2("ThickBetweenThin", 4);
    }
}
