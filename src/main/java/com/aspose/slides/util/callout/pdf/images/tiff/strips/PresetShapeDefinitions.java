package com.aspose.slides.util.callout.pdf.images.tiff.strips;

/**
 * Name table of TiffValueType: each name and value here matches the constant of the same name in TiffValueType.
 */
final class PresetShapeDefinitions extends com.aspose.ms.System.Enum.SimpleEnum {
    PresetShapeDefinitions(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_BYTE", 1);
        do__2("TYPE_ASCII", 2);
        do__2("TYPE_SHORT", 3);
        do__2("TYPE_LONG", 4);
        do__2("TYPE_RATIONAL", 5);
    }
}
