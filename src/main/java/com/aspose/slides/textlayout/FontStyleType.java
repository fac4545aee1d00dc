package com.aspose.slides.textlayout;

/**
 * Name table of FontStyle: each name and value here matches the constant of the same name in FontStyle.
 */
final class FontStyleType extends com.aspose.ms.System.Enum.SimpleEnum {
    FontStyleType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("REGULAR", 0x0000);
        do__2("BOLD", 0x0001);
        do__2("ITALIC", 0x0002);
        do__2("BOLD_ITALIC", FontStyle.BOLD_ITALIC);
    }
}
