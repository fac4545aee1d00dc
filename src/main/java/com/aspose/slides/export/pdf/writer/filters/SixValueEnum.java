package com.aspose.slides.export.pdf.writer.filters;

/**
 * Name table of PredictorKind: each name and value here matches the constant of the same name in PredictorKind.
 */
final class SixValueEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    SixValueEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("PNG_NONE", 1);
        do__2("PNG_SUB", 2);
        do__2("PNG_OPTIMUM", 10);
        do__2("PNG_UP", 11);
        do__2("PNG_AVERAGE", 12);
        do__2("PNG_PAETH", 13);
        do__2("TIFF_PREDICTOR", 14);
        do__2("PNG_DEFAULT", 15);
    }
}
