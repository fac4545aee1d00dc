package com.aspose.slides;

/**
 * Name table of ChartShapeTypeEx: each name and value here matches the constant of the same name in ChartShapeTypeEx.
 */
final class ChartShapeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    ChartShapeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Box", 0);
        do__2("Cone", 1);
        do__2("ConeToMax", 2);
        do__2("Cylinder", 3);
        do__2("Pyramid", 4);
        do__2("PyramidToMaximum", 5);
    }
}
