package com.aspose.slides;

/**
 * Name table of ColorTypeEx: each name and value here matches the constant of the same name in ColorTypeEx.
 */
final class ColorTypeKind extends com.aspose.ms.System.Enum.SimpleEnum {
    ColorTypeKind(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("RGB", 0);
        do__2("RGBPercentage", 1);
        do__2("HSL", 2);
        do__2("Scheme", 3);
        do__2("System", 4);
        do__2("Preset", 5);
    }
}
