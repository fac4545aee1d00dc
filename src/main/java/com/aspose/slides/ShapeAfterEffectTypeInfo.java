package com.aspose.slides;

/**
 * Name table of ShapeAfterEffect: each name and value here matches the constant of the same name in ShapeAfterEffect.
 */
final class ShapeAfterEffectTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    ShapeAfterEffectTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Nothing", 0);
        do__2("Dim", 1);
        do__2("HideOnClick", 2);
        do__2("Hide", 3);
    }
}
