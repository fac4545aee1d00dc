/*
 * Holds a colour as one packed 32-bit ARGB int plus a flag that tells a set colour from the empty
 * one. Factories pack the channels and getters unpack them. The factories that take separate
 * channels range-check each one through check before shifting, while the raw-int and java.awt
 * factories store the int as given. Equality and hashing use both the int and the flag, so
 * fromArgb(0) and EMPTY are unequal. The only way to change an existing instance is copyTo, which
 * overwrites the target's value and flag.
 */
package com.aspose.slides.imaging.bitmap;

/**
 * An ARGB colour value. The empty colour (all zero, never set) differs from transparent black
 * made by fromArgb(0).
 */
public class Color2 implements Cloneable {
    /**
     * Built by the no-arg constructor with argb 0 and set false, so isEmpty() is true; DEFAULT is
     * the same object.
     */
    public static final Color2 EMPTY = new Color2();
    public static final Color2 DEFAULT = EMPTY;

    /**
     * Alpha is in bits 31-24, red in 23-16, green in 15-8 and blue in 7-0.
     */
    private int argb;
    /**
     * False only for instances made by the no-arg constructor or copied from one; every factory
     * sets it.
     */
    private boolean set;

    public Color2() {
    }

    /**
     * Every factory ends here, so every colour it makes reports not empty, even one with argb 0.
     */
    private Color2(int argb) {
        this.argb = argb;
        this.set = true;
    }

    public static Color2 fromArgb(int argb) {
        return new Color2(argb);
    }

    /**
     * Example: (128, 255, 0, 16) packs to 0x80FF0010. Alpha 128 shifted left 24 sets the sign bit,
     * so the int is negative; getA undoes this with an unsigned shift.
     */
    public static Color2 fromArgb(int alpha, int red, int green, int blue) {
        check(alpha, "alpha");
        check(red, "red");
        check(green, "green");
        check(blue, "blue");
        // The checks above keep each channel within 0..255, so the shifted fields never overlap.
        return new Color2(alpha << 24 | red << 16 | green << 8 | blue);
    }

    public static Color2 fromRgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    /** Channels in the order red, green, blue, alpha. */
    public static Color2 fromComponents(int red, int green, int blue, int alpha) {
        return fromArgb(alpha, red, green, blue);
    }

    /** The colour of baseColor with the given alpha. */
    public static Color2 fromAlphaAndColor(int alpha, Color2 baseColor) {
        // Only red, green and blue are read from baseColor, and its alpha and empty flag are
        // dropped, so an empty base gives black with the new alpha.
        return fromArgb(alpha, baseColor.getR(), baseColor.getG(), baseColor.getB());
    }

    public static Color2 fromJavaColor(java.awt.Color color) {
        // getRGB returns the packed ARGB int, which is stored unchanged.
        return fromArgb(color.getRGB());
    }

    public static Color2 fromAwtColor(java.awt.Color color) {
        return fromJavaColor(color);
    }

    public static Color2 fromColor(java.awt.Color color) {
        return fromJavaColor(color);
    }

    /** The colour of a System.Drawing KnownColor code. */
    public static Color2 fromKnownColor(int knownColor) {
        // System.Drawing.Color has a static getter for each known colour, named after it.
        String name = com.aspose.ms.System.Enum.getName(com.aspose.ms.System.Drawing.KnownColor.class, knownColor);
        // A missing getter, or a null anywhere in the lookup, is rethrown as
        // IllegalArgumentException naming the code.
        try {
            Object color = com.aspose.ms.System.Drawing.Color.class.getMethod("get" + name).invoke(null);
            return fromArgb(((com.aspose.ms.System.Drawing.Color) color).toArgb());
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalArgumentException("Unknown color: " + knownColor, e);
        }
    }

    /**
     * Returns a fresh empty colour, equal to EMPTY but a separate object.
     */
    public static Color2 createEmpty() {
        return new Color2();
    }

    /** Transparent white, ARGB 0x00FFFFFF. */
    public static Color2 getTransparent() {
        return fromArgb(0x00FFFFFF);
    }

    public static Color2 black() {
        return fromArgb(0xFF000000);
    }

    public static Color2 white() {
        return fromArgb(0xFFFFFFFF);
    }

    public static boolean areEqual(Color2 a, Color2 b) {
        // Null-safe: two nulls are equal, and one null is not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean notEquals(Color2 a, Color2 b) {
        return !areEqual(a, b);
    }

    private static void check(int value, String name) {
        // Rejects values such as -1 or 256, and the message names the channel.
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + name + "'. '" + name
                    + "' should be greater than or equal to 0 and less than or equal to 255.");
        }
    }

    public boolean isEmpty() {
        return !set;
    }

    public int getA() {
        // The unsigned shift keeps alpha within 0..255 even when bit 31 is set, so 0x80FF0010
        // gives 128.
        return argb >>> 24;
    }

    public int getR() {
        // A signed shift is enough here because the mask drops the sign-extended bits, so
        // 0x80FF0010 gives 255.
        return argb >> 16 & 0xFF;
    }

    public int getG() {
        return argb >> 8 & 0xFF;
    }

    public int getB() {
        return argb & 0xFF;
    }

    public int alpha() {
        return getA();
    }

    public int getAlpha() {
        return getA();
    }

    public int red() {
        return getR();
    }

    public int green() {
        return getG();
    }

    public int blue() {
        return getB();
    }

    public int toArgb() {
        return argb;
    }

    public int getArgb() {
        return argb;
    }

    /** The ARGB value as a long, 0 to 0xFFFFFFFF. */
    public long getValue() {
        // Masking with a long widens without sign extension, so 0xFF000000 becomes 4278190080
        // instead of a negative number.
        return argb & 0xFFFFFFFFL;
    }

    public java.awt.Color toColorValue() {
        // The true flag keeps the alpha bits, and an empty colour comes out as fully transparent
        // black.
        return new java.awt.Color(argb, true);
    }

    public java.awt.Color toAwtColor() {
        return toColorValue();
    }

    public java.awt.Color toJavaColor() {
        return toColorValue();
    }

    /** The same colour, fully opaque. */
    public Color2 toRgbColor() {
        // OR-ing forces alpha to 255 and keeps RGB; the result is set even when this colour is
        // empty.
        return fromArgb(0xFF000000 | argb);
    }

    /** The colour as a java.awt.Color (the shadow and 3-D format getters hand it out so). */
    public java.awt.Color toColor() {
        return toColorValue();
    }

    public void copyTo(Color2 that) {
        that.argb = argb;
        // The empty flag is copied too, so copying EMPTY gives an empty colour.
        that.set = set;
    }

    public Color2 copy() {
        Color2 c = new Color2();
        copyTo(c);
        return c;
    }

    public Color2 cloneValue() {
        return copy();
    }

    @Override
    public Color2 clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Color2)) {
            return false;
        }
        Color2 c = (Color2) obj;
        // Both fields must match: fromArgb(0) and EMPTY share argb 0 but differ in set.
        return c.argb == argb && c.set == set;
    }

    @Override
    public int hashCode() {
        // The flag changes only the lowest bit, so equal colours hash alike, and a set and an
        // empty colour with the same int usually differ.
        return argb ^ (set ? 1 : 0);
    }

    @Override
    public String toString() {
        return isEmpty() ? "Color [Empty]" : "Color [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]";
    }
}
