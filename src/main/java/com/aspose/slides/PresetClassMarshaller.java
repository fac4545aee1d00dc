package com.aspose.slides;

/**
 * Name table of EffectPresetClassTypeEx: each name and value here matches the constant of the same name in EffectPresetClassTypeEx.
 */
final class PresetClassMarshaller extends com.aspose.ms.System.Enum.SimpleEnum {
    PresetClassMarshaller(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Entrance", 0);
        do__2("Exit", 1);
        do__2("Emphasis", 2);
        do__2("Path", 3);
        do__2("MediaCall", 4);
    }
}
