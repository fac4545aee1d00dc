package com.aspose.slides;

/**
 * Name table of TextAlignmentEx: each name and value here matches the constant of the same name in TextAlignmentEx.
 */
final class TextAlignmentExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TextAlignmentExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Left", 0);
        do__2("Center", 1);
        do__2("Right", 2);
        do__2("Justify", 3);
    }
}
