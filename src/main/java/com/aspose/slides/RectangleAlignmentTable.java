package com.aspose.slides;

/**
 * Name table of RectangleAlignmentEx: each name and value here matches the constant of the same name in RectangleAlignmentEx.
 */
final class RectangleAlignmentTable extends com.aspose.ms.System.Enum.SimpleEnum {
    RectangleAlignmentTable(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("TopLeft", 0);
        do__2("Top", 1);
        do__2("TopRight", 2);
        do__2("Left", 3);
        do__2("Center", 4);
        do__2("Right", 5);
        do__2("BottomLeft", 6);
        do__2("Bottom", 7);
        do__2("BottomRight", 8);
    }
}
