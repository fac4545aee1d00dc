package com.aspose.slides;

/**
 * Name table of LineStyle: each name and value here matches the constant of the same name in LineStyle.
 */
final class LineStyleEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LineStyleEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Single", 0);
        do__2("ThinThin", 1);
        do__2("ThinThick", 2);
        do__2("ThickThin", 3);
        do__2("ThickBetweenThin", 4);
    }
}
