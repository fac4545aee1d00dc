package com.aspose.slides;

/**
 * Name table of GradientColorType: each name and value here matches the constant of the same name in GradientColorType.
 */
final class GradientColorTypeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    GradientColorTypeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotSupported", -1);
        do__2("NotDefined", 0);
        do__2("OneColor", 1);
        do__2("TwoColors", 2);
        do__2("Preset", 3);
    }
}
