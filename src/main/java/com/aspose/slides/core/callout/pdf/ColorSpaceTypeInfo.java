package com.aspose.slides.core.callout.pdf;

/**
 * Name table of ColorSpaceType: each name and value here matches the constant of the same name in ColorSpaceType.
 */
final class ColorSpaceTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    ColorSpaceTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", 0);
        do__2("FIRST", 1);
        do__2("SECOND", 2);
        do__2("THIRD", 3);
        do__2("FOURTH", 4);
    }
}
