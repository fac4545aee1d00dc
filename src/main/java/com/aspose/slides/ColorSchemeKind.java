package com.aspose.slides;

/**
 * Name table of ColorSchemeIndex: each name and value here matches the constant of the same name in ColorSchemeIndex.
 */
final class ColorSchemeKind extends com.aspose.ms.System.Enum.SimpleEnum {
    ColorSchemeKind(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Background1", 0);
        do__2("Text1", 1);
        do__2("Background2", 2);
        do__2("Text2", 3);
        do__2("Fill", 4);
        do__2("Accent1", 5);
        do__2("Accent2", 6);
        do__2("Accent3", 7);
    }
}
