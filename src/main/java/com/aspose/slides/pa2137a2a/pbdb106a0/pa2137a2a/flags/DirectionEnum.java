package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

/**
 * Name table of Direction: each name and value here matches the constant of the same name in Direction.
 */
final class DirectionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    DirectionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("DIRECTION_ZERO", 0);
        do__2("DIRECTION_ONE", 1);
    }
}
