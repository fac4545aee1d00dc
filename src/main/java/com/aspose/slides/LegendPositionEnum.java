package com.aspose.slides;

/**
 * Name table of LegendPositionTypeEx: each name and value here matches the constant of the same name in LegendPositionTypeEx.
 */
final class LegendPositionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LegendPositionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Bottom", 0);
        do__2("Left", 1);
        do__2("Right", 2);
        do__2("Top", 3);
        do__2("TopRight", 4);
    }
}
