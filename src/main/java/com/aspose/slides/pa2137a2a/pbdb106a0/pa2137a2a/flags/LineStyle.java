package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Variant: each name and value here matches the constant of the same name in Variant.
 */
final class LineStyle extends com.aspose.ms.System.Enum.SimpleEnum {
    LineStyle(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VARIANT_ZERO", 0);
        do__2("VARIANT_ONE", 1);
    }
}
