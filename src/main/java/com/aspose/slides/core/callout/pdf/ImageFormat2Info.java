package com.aspose.slides.core.callout.pdf;

/**
 * Name table of ImageFormat2: each name and value here matches the constant of the same name in ImageFormat2.
 */
final class ImageFormat2Info extends com.aspose.ms.System.Enum.SimpleEnum {
    ImageFormat2Info(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
        do__2("THIRD", 3);
        do__2("FOURTH", 4);
        do__2("FIFTH", 5);
    }
}
