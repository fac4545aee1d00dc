package com.aspose.slides;

/**
 * Name table of GradientStyle: each name and value here matches the constant of the same name in GradientStyle.
 */
final class GradientStyleTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    GradientStyleTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotSupported", -1);
        do__2("NotDefined", 0);
        do__2("Standard", 1);
        do__2("FromCorner1", 2);
        do__2("FromCorner2", 3);
        do__2("FromCorner3", 4);
        do__2("FromCorner4", 5);
        do__2("FromCenter", 6);
    }
}
