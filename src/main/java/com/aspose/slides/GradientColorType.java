/*
 * Int constants for how many colors a gradient uses, or a preset, registered with the Enum type
 * system on class initialization.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class GradientColorType extends Enum {
    /**
     * NotSupported is -1 and NotDefined is 0 here, unlike the enums where NotDefined itself is -1.
     */
    public static final int NotSupported = -1;

    public static final int NotDefined = 0;

    public static final int OneColor = 1;

    public static final int TwoColors = 2;

    public static final int Preset = 3;

    static Class enumType = new GradientColorType[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        // This runs only when the class initializes; reading a constant such as Preset is inlined
        // and does not trigger it.
        Enum.register(new GradientColorTypeTypeInfo(enumType, valueType));
    }

    private GradientColorType() {}
}
