package com.aspose.slides;

/**
 * Name table of SvgCoordinateUnit: each name and value here matches the constant of the same name in SvgCoordinateUnit.
 */
final class SvgCoordinateUnitEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    SvgCoordinateUnitEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Inch", 0);
        do__2("Centimeter", 1);
        do__2("Millimeter", 2);
        do__2("Point", 3);
        do__2("Pica", 4);
        do__2("Em", 5);
        do__2("Ex", 6);
        do__2("Pixel", 7);
        do__2("Percent", 8);
    }
}
