package com.aspose.slides;

/**
 * Name table of FillType: each name and value here matches the constant of the same name in FillType.
 */
final class FillTypeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FillTypeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotSupported", -1);
        do__2("NoFill", 0);
        do__2("Solid", 1);
        do__2("Gradient", 2);
        do__2("Texture", 3);
        do__2("Pattern", 4);
        do__2("Picture", 5);
        do__2("BackgroundFill", 6);
    }
}
