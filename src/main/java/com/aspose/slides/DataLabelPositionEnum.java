package com.aspose.slides;

/**
 * Name table of LegendDataLabelPositionEx: each name and value here matches the constant of the same name in LegendDataLabelPositionEx.
 */
final class DataLabelPositionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    DataLabelPositionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Bottom", 0);
        do__2("BestFit", 1);
        do__2("Center", 2);
        do__2("InsideBase", 3);
        do__2("InsideEnd", 4);
        do__2("Left", 5);
        do__2("OutsideEnd", 6);
        do__2("Right", 7);
        do__2("Top", 8);
    }
}
