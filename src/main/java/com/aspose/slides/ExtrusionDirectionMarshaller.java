package com.aspose.slides;

/**
 * Name table of ExtrusionDirection: each name and value here matches the constant of the same name in ExtrusionDirection.
 */
final class ExtrusionDirectionMarshaller extends com.aspose.ms.System.Enum.SimpleEnum {
    ExtrusionDirectionMarshaller(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Custom", 0);
        do__2("TopLeft", 1);
        do__2("Top", 2);
        do__2("TopRight", 3);
        do__2("Right", 4);
        do__2("BottomRight", 5);
        do__2("Bottom", 6);
        do__2("BottomLeft", 7);
        do__2("Left", 8);
        do__2("None", 9);
    }
}
