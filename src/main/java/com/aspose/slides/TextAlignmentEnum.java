package com.aspose.slides;

/**
 * Name table of TextAlignment: each name and value here matches the constant of the same name in TextAlignment.
 */
final class TextAlignmentEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TextAlignmentEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Default", -1);
        do__2("Left", 0);
        do__2("Center", 1);
        do__2("Right", 2);
        do__2("Justify", 3);
    }
}
