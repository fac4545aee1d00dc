package com.aspose.slides.internal.export.pdf.filters;

/**
 * Name table of StreamFilters: each name and value here matches the constant of the same name in StreamFilters.
 */
final class StreamFiltersDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    StreamFiltersDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ASCII_HEX", 0);
        do__2("FLATE", 1);
    }
}
