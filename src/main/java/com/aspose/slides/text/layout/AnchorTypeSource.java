package com.aspose.slides.text.layout;

/**
 * Name table of AnchorType: each name and value here matches the constant of the same name in AnchorType.
 */
final class AnchorTypeSource extends com.aspose.ms.System.Enum.SimpleEnum {
    AnchorTypeSource(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_A", 0);
        do__2("KIND_B", 1);
        do__2("KIND_C", 2);
    }
}
