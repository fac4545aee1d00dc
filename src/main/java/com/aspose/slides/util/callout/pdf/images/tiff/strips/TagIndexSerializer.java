package com.aspose.slides.util.callout.pdf.images.tiff.strips;

/**
 * Name table of TagIndex: each name and value here matches the constant of the same name in TagIndex.
 */
final class TagIndexSerializer extends com.aspose.ms.System.Enum.SimpleEnum {
    TagIndexSerializer(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("WIDTH", 0);
        do__2("ROWS_PER_STRIP", 1);
        do__2("STRIP_OFFSETS", 2);
        do__2("STRIP_BYTE_COUNTS", 3);
        do__2("OTHER", 4);
    }
}
