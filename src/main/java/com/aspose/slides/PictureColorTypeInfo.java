package com.aspose.slides;

/**
 * Name table of PictureColorType: each name and value here matches the constant of the same name in PictureColorType.
 */
final class PictureColorTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    PictureColorTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Automatic", 0);
        do__2("Grayscale", 1);
        do__2("BlackAndWhite", 2);
        do__2("Watermark", 3);
    }
}
