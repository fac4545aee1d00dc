/*
 * Integer codes for preset gradients, with -1 for not defined, 0 for custom, and twenty-four named
 * presets numbered 136 to 159. They are registered with the Enum registry through
 * ThemeColorPresets when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class GradientPreset extends Enum {
    public static final int NotDefined = -1;
    public static final int Custom = 0;

    /**
     * No codes from 1 to 135 are defined, so conversions must not assume the values form a dense
     * range after Custom.
     */
    public static final int EarlySunset = 136;
    public static final int LateSunset = 137;
    public static final int Nightfall = 138;
    public static final int Daybreak = 139;
    public static final int Horizon = 140;

    public static final int Desert = 141;
    public static final int Ocean = 142;
    public static final int CalmWater = 143;
    public static final int Fire = 144;
    public static final int Fog = 145;
    public static final int Moss = 146;
    public static final int Peacock = 147;
    public static final int Wheat = 148;
    public static final int Parchment = 149;
    public static final int Mahogany = 150;

    public static final int Rainbow = 151;
    public static final int RainbowII = 152;

    public static final int Gold = 153;
    public static final int GoldII = 154;
    public static final int Brass = 155;
    public static final int Chrome = 156;
    public static final int ChromeII = 157;
    public static final int Silver = 158;
    public static final int Sapphire = 159;

    static Class enumType = new GradientPreset[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        // The type info class is ThemeColorPresets, not one named after this enum.
        Enum.register(new ThemeColorPresets(enumType, valueType));
    }

    private GradientPreset() {}
}
