package com.aspose.slides;

/**
 * Name table of SlideSizeType: each name and value here matches the constant of the same name in SlideSizeType.
 */
final class SlideSizeTypeMap extends com.aspose.ms.System.Enum.SimpleEnum {
    SlideSizeTypeMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("OnScreen", 0);
        do__2("LetterPaper", 1);
        do__2("A4Paper", 2);
        do__2("Slide35mm", 3);
        do__2("Overhead", 4);
        do__2("Banner", 5);
        do__2("Custom", 6);
    }
}
