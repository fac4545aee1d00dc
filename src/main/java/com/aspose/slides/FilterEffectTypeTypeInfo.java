package com.aspose.slides;

/**
 * Name table of FilterEffectTypeEx: each name and value here matches the constant of the same name in FilterEffectTypeEx.
 */
final class FilterEffectTypeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FilterEffectTypeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("None", 0);
        do__2("Barn", 1);
        do__2("Blinds", 2);
        do__2("Box", 3);
        do__2("Checkerboard", 4);
        do__2("Circle", 5);
        do__2("Diamond", 6);
        do__2("Dissolve", 7);
        do__2("Fade", 8);
        do__2("Image", 9);
        do__2("Pixelate", 10);
        do__2("Plus", 11);
        do__2("RandomBar", 12);
        do__2("Slide", 13);
        do__2("Stretch", 14);
        do__2("Strips", 15);
        do__2("Wedge", 16);
        do__2("Wheel", 17);
        do__2("Wipe", 18);
    }
}
