package com.aspose.slides.export.pdf.writer.fonts;

/**
 * Name table of FontType: each name and value here matches the constant of the same name in FontType.
 */
final class FontTypeDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    FontTypeDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FONT_TYPE_0", 0);
        do__2("FONT_TYPE_1", 1);
        do__2("FONT_TYPE_2", 2);
        do__2("FONT_TYPE_3", 3);
    }
}
