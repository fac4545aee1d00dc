package com.aspose.slides;

/**
 * Name table of ShapeElementFillSourceEx: each name and value here matches the constant of the same name in ShapeElementFillSourceEx.
 */
final class EnumInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    EnumInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NoFill", 0);
        do__2("Shape", 1);
        do__2("Lighten", 2);
        do__2("LightenLess", 3);
        do__2("Darken", 4);
        do__2("DarkenLess", 5);
        do__2("OwnFill", 6);
    }
}
