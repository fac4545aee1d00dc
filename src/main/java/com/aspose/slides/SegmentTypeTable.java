package com.aspose.slides;

/**
 * Name table of SegmentType: each name and value here matches the constant of the same name in SegmentType.
 */
final class SegmentTypeTable extends com.aspose.ms.System.Enum.SimpleEnum {
    SegmentTypeTable(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Line", 0);
        do__2("Curve", 1);
        do__2("NewPolygon", 2);
        do__2("ClosePolygon", 3);
    }
}
