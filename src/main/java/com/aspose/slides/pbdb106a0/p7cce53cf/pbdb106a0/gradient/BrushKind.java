/*
 * Integer brush kind constants with a private constructor, so no instances exist. Loading the
 * class registers a descriptor that pairs each constant's name with its integer value.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.gradient;

import com.aspose.ms.System.Enum;

public final class BrushKind extends Enum {
    public static final int HATCH = 1;
    public static final int LINEAR = 2;
    public static final int RADIAL = 3;
    public static final int SOLID = 0;
    static Class componentClass;
    static Class integerClass;

    // Registers the descriptor mapping this enum to its integer values.
    static {
        // Class objects are cached in static fields and filled here on first use.
        Class enumType = componentClass;
        if (enumType == null) {
            enumType = new BrushKind[0].getClass().getComponentType();
            componentClass = enumType;
        }
        Class valueType = integerClass;
        if (valueType == null) {
            valueType = new Integer[0].getClass().getComponentType();
            integerClass = valueType;
        }
        Enum.register(new BrushKindDescriptor(enumType, valueType));
    }

    private BrushKind() {
    }
}
