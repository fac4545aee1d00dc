package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.lang.Operators;

/**
 * The short help class for Argb32 color.
 */
public class Argb32Helper {
    /// <summary>
    /// The empty argb32 color 
    /// </summary>

    public static final int Empty = 0;

    ///white ARGB32 color representation
    private static final int whiteArgb32 = Color.getWhite().toArgb();
    ///black ARGB32 color representation
    private static final int blackArgb32 = Color.getBlack().toArgb();

    /// <summary>
    /// Gets the white ARGB color.
    /// </summary>

    public static int getWhiteArgb() {
        return whiteArgb32;
    }

    /// <summary>
    /// Gets the black ARGB color.
    /// </summary>

    public static int getBlackArgb() {
        return blackArgb32;
    }

    /// <summary>
    /// Converts the color array from int representation to Color array.
    /// </summary>
    /// <param name="argbColors">The argb color array.</param>
    /// <returns>Array of <see cref="Color"/> instances.</returns>
    public static Color[] convert(int[] argbColors) {
        // A null input gives a null result rather than an empty array.
        if (argbColors == null)
            return null;

        Color[] result = new Color[argbColors.length];
        for (int i = 0; i < result.length; i++)
            result[i] = Color.fromArgb(argbColors[i]);

        return result;
    }

    /// <summary>
    /// Converts the color array from <see cref="Color"/> instances to int array representation.
    /// </summary>
    /// <param name="colors">The array that contains <see cref="Color"/> instances.</param>
    /// <returns>Array of 32 bit integers with ARGB colors.</returns>
    public static int[] convert(Color[] colors) {
        // A null input gives a null result. A null element inside the array throws when toArgb is
        // called on it.
        if (colors == null)
            return null;

        int[] result = new int[colors.length];
        for (int i = 0; i < result.length; i++)
            result[i] = colors[i].toArgb();

        return result;
    }

    /// <summary>
    /// Creates a length-3 argb32 color value.
    /// </summary>
    /// <param name="red">The red component value for the new color. </param>
    /// <param name="green">The green component value for the new color. </param>
    /// <param name="blue">The blue component value for the new color. </param>
    /// <returns>
    /// The length-3 color that this method creates.
    /// </returns>
    public static int fromArgb(int red, int green, int blue) {
        // Alpha is fixed at 255, so the result is always fully opaque.
        return fromArgb(255, red, green, blue);
    }

    /**
     * Rejects any component outside 0..255 with ArgumentOutOfRangeException naming that component,
     * before anything is packed.
     */
    public static int fromArgb(int alpha, int red, int green, int blue) {
        isByteValid(alpha, "alpha");
        isByteValid(red, "red");
        isByteValid(green, "green");
        isByteValid(blue, "blue");
        // The components are range-checked above, so the byte and int casts keep their values. For
        // example (255, 255, 0, 0) packs to 0xFFFF0000, which is negative as a Java int.
        return makeArgb(Operators.castToInt32(Operators.castToByte(alpha, 9), 6),
                Operators.castToInt32(Operators.castToByte(red, 9), 6),
                Operators.castToInt32(Operators.castToByte(green, 9), 6),
                Operators.castToInt32(Operators.castToByte(blue, 9), 6));
    }

    /// <summary>
    /// The ARGB alpha shift.
    /// </summary>
    private static final int ARGBAlphaShift = 24;
    /// <summary>
    /// The ARGB red shift
    /// </summary>
    private static final int ARGBRedShift = 16;
    /// <summary>
    /// The ARGB green shift
    /// </summary>
    private static final int ARGBGreenShift = 8;
    /// <summary>
    /// The ARGB blue shift
    /// </summary>
    private static final int ARGBBlueShift = 0;

    /// <summary>
    /// Makes the argb - combines all components to the 32 bit integer that represents Argb32 value.
    /// </summary>
    /// <param name="alpha">The alpha.</param>
    /// <param name="red">The red.</param>
    /// <param name="green">The green.</param>
    /// <param name="blue">The blue.</param>
    /// <returns>The Argb32 value represented by the 32 bit integer.</returns>
    private static int makeArgb(int alpha, int red, int green, int blue) {
        // Each component must already be in 0..255. A larger value would spill into the
        // neighbouring component's bits, because the parts are combined with OR.
        return (alpha << ARGBAlphaShift)
                | (red << ARGBRedShift)
                | (green << ARGBGreenShift)
                | (blue << ARGBBlueShift);
    }

    /// <summary>
    /// Determines whether that the specified byte value is valid (between 0 and 255).
    /// </summary>
    /// <param name="byteValue">The byte value.</param>
    private static void isByteValid(int byteValue, String argumentName) {
        if ((byteValue < 0) || (byteValue > 255))
            throw new ArgumentOutOfRangeException(argumentName);
    }
}
