package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Anchor: each name and value here matches the constant of the same name in Anchor.
 */
final class AnchorEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    AnchorEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ANCHOR_ZERO", 0);
        do__2("ANCHOR_ONE", 1);
    }
}
