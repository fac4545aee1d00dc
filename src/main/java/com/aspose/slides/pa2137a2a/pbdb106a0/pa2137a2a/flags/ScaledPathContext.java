package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Kind: each name and value here matches the constant of the same name in Kind.
 */
final class ScaledPathContext extends com.aspose.ms.System.Enum.SimpleEnum {
    ScaledPathContext(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_ZERO", 0);
        do__2("KIND_ONE", 1);
        do__2("KIND_TWO", 2);
    }
}
