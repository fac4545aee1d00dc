package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Represents different transformation operations over the color.
 */
final public class ColorTransformOperationEx extends Enum {

    /**
     * Operation that tints the color.
     */
    public static final int Tint = 0;
    /**
     * Operation that shades the color.
     */
    public static final int Shade = 1;
    /**
     * Operation that complements the color.
     */
    public static final int Complement = 2;
    /**
     * Operation that inverses the color.
     */
    public static final int Inverse = 3;
    /**
     * Operation that converts the color to grayscale.
     */
    public static final int Grayscale = 4;
    /**
     * Operation that sets the color alpha channel.
     */
    public static final int SetAlpha = 5;
    /**
     * Operation that adds the color alpha channel.
     */
    public static final int AddAlpha = 6;
    /**
     * Operation that multiplies the color alpha channel.
     */
    public static final int MultiplyAlpha = 7;
    /**
     * Operation that sets the color hue.
     */
    public static final int SetHue = 8;
    /**
     * Operation that adds the color hue.
     */
    public static final int AddHue = 9;
    /**
     * Operation that multiplies the color hue.
     */
    public static final int MultiplyHue = 10;
    /**
     * Operation that sets the color saturation.
     */
    public static final int SetSaturation = 11;
    /**
     * Operation that adds the color saturation.
     */
    public static final int AddSaturation = 12;
    /**
     * Operation that multiplies the color saturation.
     */
    public static final int MultiplySaturation = 13;
    /**
     * Operation that sets the color luminance.
     */
    public static final int SetLuminance = 14;
    /**
     * Operation that adds the color luminance.
     */
    public static final int AddLuminance = 15;
    /**
     * Operation that multiplies the color luminance.
     */
    public static final int MultiplyLuminance = 16;
    /**
     * Operation that sets the color red value.
     */
    public static final int SetRed = 17;
    /**
     * Operation that adds the color red value.
     */
    public static final int AddRed = 18;
    /**
     * Operation that multiplies the color red value.
     */
    public static final int MultiplyRed = 19;
    /**
     * Operation that sets the color green value.
     */
    public static final int SetGreen = 20;
    /**
     * Operation that adds the color green value.
     */
    public static final int AddGreen = 21;
    /**
     * Operation that multiplies the color green value.
     */
    public static final int MultiplyGreen = 22;
    /**
     * Operation that sets the color blue value.
     */
    public static final int SetBlue = 23;
    /**
     * Operation that adds the color blue value.
     */
    public static final int AddBlue = 24;
    /**
     * Operation that multiplies the color blue value.
     */
    public static final int MultiplyBlue = 25;
    /**
     * Gamma operation.
     */
    public static final int Gamma = 26;
    /**
     * Inverse gamma operation.
     */
    public static final int InverseGamma = 27;

    // private constructor
    private ColorTransformOperationEx() {
    }

    /**
     * Operations are numbered 0 to 27. Alpha, hue, saturation, luminance, red, green and blue each
     * take a set, add and multiply triple in that order: alpha 5 to 7, hue 8 to 10, and so on up
     * to blue 23 to 25. The gamma pair follows at 26 and 27.
     */
    static Class enumClass;
    static Class valueClass;

    static {
        Class enumType = enumClass;
        if (enumClass == null) {
            enumType = (new ColorTransformOperationEx[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = valueClass;
        if (valueClass == null) {
            valueType = (new Integer[0]).getClass().getComponentType();
            valueClass = valueType;
        }
        // Enum.register is the same inherited static method the other types call without
        // qualification. It runs once, when the class is first initialized.
        Enum.register(new ColorTransformKind(enumType, valueType));
    }
}
