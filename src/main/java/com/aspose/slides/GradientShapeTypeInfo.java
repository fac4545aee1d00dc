package com.aspose.slides;

/**
 * Name table of GradientShapeEx: each name and value here matches the constant of the same name in GradientShapeEx.
 */
final class GradientShapeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    GradientShapeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Linear", 0);
        do__2("Rectangle", 1);
        do__2("Radial", 2);
        do__2("Path", 3);
    }
}
