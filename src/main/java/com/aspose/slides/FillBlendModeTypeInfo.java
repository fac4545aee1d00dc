package com.aspose.slides;

/**
 * Name table of FillBlendModeEx: each name and value here matches the constant of the same name in FillBlendModeEx.
 */
final class FillBlendModeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FillBlendModeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Darken", 0);
        do__2("Lighten", 1);
        do__2("Multiply", 2);
        do__2("Overlay", 3);
        do__2("Screen", 4);
    }
}
