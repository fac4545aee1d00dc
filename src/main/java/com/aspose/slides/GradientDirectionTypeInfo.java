package com.aspose.slides;

/**
 * Name table of GradientDirectionEx: each name and value here matches the constant of the same name in GradientDirectionEx.
 */
final class GradientDirectionTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    GradientDirectionTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("FromCorner1", 0);
        do__2("FromCorner2", 1);
        do__2("FromCorner3", 2);
        do__2("FromCorner4", 3);
        do__2("FromCenter", 4);
    }
}
