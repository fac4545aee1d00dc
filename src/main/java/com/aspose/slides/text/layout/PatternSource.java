package com.aspose.slides.text.layout;

/**
 * Name table of AlignmentType: each name and value here matches the constant of the same name in AlignmentType.
 */
final class PatternSource extends com.aspose.ms.System.Enum.SimpleEnum {
    PatternSource(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_FIRST", 0);
        do__2("KIND_SECOND", 1);
    }
}
