package com.aspose.slides.export.pdf.writer.filters;

/**
 * Name table of FilterKind: each name and value here matches the constant of the same name in FilterKind.
 */
final class PatternSource extends com.aspose.ms.System.Enum.SimpleEnum {
    PatternSource(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("SUB", 1);
        do__2("UP", 2);
        do__2("AVERAGE", 3);
        do__2("PAETH", 4);
        do__2("LZW", 5);
        do__2("FLATE", 6);
        do__2("CCITT", 7);
        do__2("RUN_LENGTH", 8);
        do__2("OPTIMUM", 9);
        do__2("DCT", 10);
    }
}
