package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.lang.Operators;

public class Argb32Helper {
    //No NET equivalence

    public static final int Empty = 0;

    private static final int ArgbAlphaShift = 24;

    /**
     * Offset for the red component of a 32-bit ARGB value.
     */
    private static final int ArgbRedShift = 16;

    /**
     * Offset for the green component of a 32-bit ARGB value.
     */
    private static final int ArgbGreenShift = 8;

    /**
     * Offset for the blue component of a 32-bit ARGB value.
     */
    private static final int ArgbBlueShift = 0;

    public static int getWhiteArgb(){
        return whiteArgb32;
    }
    private static final int whiteArgb32 = Color.getWhite().toArgb() ;

    public static int getBlackArgb() {
        return blackArgb32;
    }
    private static final int blackArgb32 = Color.getBlack().toArgb();

    //No NET equivalence - End

    //Now equivalent to Color

    public static Color[] convert(int[] argbColors) {
        if (argbColors == null)
            return null;

        // createInstance gives null elements for Color (a class here), so each element is set.
        Color[] colors = (Color[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class), argbColors.length));
        for (int i = 0; i < colors.length; i++)
            colors[i] = Color.fromArgb(argbColors[i]);

        return colors;
    }

    /**
     * A null element in colors throws.
     */
    public static int[] convert(Color[] colors) {
        if (colors == null)
            return null;

        int[] argbColors = new int[colors.length];
        for (int i = 0; i < argbColors.length; i++)
            argbColors[i] = colors[i].toArgb();

        return argbColors;
    }

    /**
     * Widens each 8-bit channel to 16 bits by repeating the byte, so 0xFF becomes 0xFFFF and 0x80
     * becomes 0x8080. This maps the full 8-bit range onto the full 16-bit range.
     */
    public static long convertArgb32ToArgb64(int color32) {
        int a32 = (color32 >> 24) & 0xFF; //alpha
        int r32 = (color32 >> 16) & 0xFF; //red
        int g32 = (color32 >> 8) & 0xFF; //green
        int b32 = color32 & 0xFF; //blue

        long a64 = (a32 << 8) | (a32 & 0xFF);
        long r64 = (r32 << 8) | (r32 & 0xFF);
        long g64 = (g32 << 8) | (g32 & 0xFF);
        long b64 = (b32 << 8) | (b32 & 0xFF);

        return (a64 << 48) | (r64 << 32) | (g64 << 16) | b64;
    }

    /**
     * Same widening as the single-value overload, done element by element. colors32 must not be
     * null.
     */
    public static long[] convertArgb32ToArgb64(int[] colors32) {
        long[] result = new long[colors32.length];

        for (int i = 0; i < colors32.length; i++) {
            int val32 = ((colors32[i]) >> 24) & 0xFF; //alpha
            long val64 = (val32 << 8) | (val32 & 0xFF);
            result[i] = val64 << 48;

            val32 = ((colors32[i]) >> 16) & 0xFF; //red
            val64 = (val32 << 8) | (val32 & 0xFF);
            result[i] |= val64 << 32;

            val32 = ((colors32[i]) >> 8) & 0xFF; //green
            val64 = (val32 << 8) | (val32 & 0xFF);
            result[i] |= val64 << 16;

            val32 = (colors32[i]) & 0xFF; //blue
            val64 = (val32 << 8) | (val32 & 0xFF);
            result[i] |= val64;
        }

        return result;
    }

    public static int getA(int argb) //color.A
    {
        return (argb >> 24) & 0xFF; //a
    }

    public static int getR(int argb) //color.R
    {
        return (argb >> 16) & 0xFF; //r
    }

    public static int getG(int argb) //color.G
    {
        return (argb >> 8) & 0xFF; //g
    }

    public static int getB(int argb) //color.B
    {
        return argb & 0xFF; //b
    }

    public static int fromArgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    /**
     * Each argument must lie in 0..255, otherwise ArgumentOutOfRangeException names the argument.
     */
    public static int fromArgb(int alpha, int red, int green, int blue) {
        Argb32Helper.isByteValid(alpha, "alpha");
        Argb32Helper.isByteValid(red, "red");
        Argb32Helper.isByteValid(green, "green");
        Argb32Helper.isByteValid(blue, "blue");

        return Argb32Helper.makeArgb((byte) alpha & 0xFF, (byte) red & 0xFF, (byte) green & 0xFF, (byte) blue & 0xFF);
    }
    //Now equivalent to Color - End

    private static int makeArgb(int alpha, int red, int green, int blue) {
        return alpha << 24
                | red << 16
                | green << 8
                | blue << 0;
    }

    /**
     * Verifies the range of the given value.
     */
    private static void isByteValid(int value, String name) {
        if (value < 0 || value > 255) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

}
