package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Style: each name and value here matches the constant of the same name in Style.
 */
final class StyleEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    StyleEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("STYLE_ZERO", 0);
        do__2("STYLE_TWO", 2);
        do__2("STYLE_THREE", 3);
    }
}
