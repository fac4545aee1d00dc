package com.aspose.slides.gdi.constants;

/**
 * Name table of ImageFlags: each name and value here matches the constant of the same name in ImageFlags.
 */
final class ImageFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    ImageFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("IMAGE_ONE", 1);
        do__2("IMAGE_TWO", 2);
        do__2("IMAGE_THREE", 3);
        do__2("IMAGE_FOUR", 4);
    }
}
