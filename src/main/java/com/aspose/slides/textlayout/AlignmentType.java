package com.aspose.slides.textlayout;

/**
 * Name table of Alignment: each name and value here matches the constant of the same name in Alignment.
 */
final class AlignmentType extends com.aspose.ms.System.Enum.SimpleEnum {
    AlignmentType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("LEFT", 0x0000);
        do__2("CENTER", 0x0001);
        do__2("RIGHT", 0x0002);
    }
}
