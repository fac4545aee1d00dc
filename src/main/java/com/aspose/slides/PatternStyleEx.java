/*
 * Lists the pattern fill styles as byte constants. When the class is loaded, it registers an awn
 * built from this class and Byte with the Enum base. NotDefined is the only negative value,
 * Unknown is 0, and the fifty-four named patterns take every value from 1 to 54 without gaps or
 * repeats.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class PatternStyleEx extends Enum
{
    /**
     * -1 lies outside the 0 to 54 range used by every other constant, so it cannot collide with
     * Unknown or with a named pattern.
     */
    public static final byte NotDefined = -1;
    public static final byte Unknown = 0;
    /**
     * The Percent constants rise from 1 to 12, and the other patterns follow from 13.
     */
    public static final byte Percent05 = 1;
    public static final byte Percent10 = 2;
    public static final byte Percent20 = 3;
    public static final byte Percent25 = 4;
    public static final byte Percent30 = 5;
    public static final byte Percent40 = 6;
    public static final byte Percent50 = 7;
    public static final byte Percent60 = 8;
    public static final byte Percent70 = 9;
    public static final byte Percent75 = 10;
    public static final byte Percent80 = 11;
    public static final byte Percent90 = 12;
    public static final byte DarkHorizontal = 13;
    public static final byte DarkVertical = 14;
    public static final byte DarkDownwardDiagonal = 15;
    public static final byte DarkUpwardDiagonal = 16;
    public static final byte SmallCheckerBoard = 17;
    public static final byte Trellis = 18;
    public static final byte LightHorizontal = 19;
    public static final byte LightVertical = 20;
    public static final byte LightDownwardDiagonal = 21;
    public static final byte LightUpwardDiagonal = 22;
    public static final byte SmallGrid = 23;
    public static final byte DottedDiamond = 24;
    public static final byte WideDownwardDiagonal = 25;
    public static final byte WideUpwardDiagonal = 26;
    public static final byte DashedUpwardDiagonal = 27;
    public static final byte DashedDownwardDiagonal = 28;
    public static final byte NarrowVertical = 29;
    public static final byte NarrowHorizontal = 30;
    public static final byte DashedVertical = 31;
    public static final byte DashedHorizontal = 32;
    public static final byte LargeConfetti = 33;
    public static final byte LargeGrid = 34;
    public static final byte HorizontalBrick = 35;
    public static final byte LargeCheckerBoard = 36;
    public static final byte SmallConfetti = 37;
    public static final byte Zigzag = 38;
    public static final byte SolidDiamond = 39;
    public static final byte DiagonalBrick = 40;
    public static final byte OutlinedDiamond = 41;
    public static final byte Plaid = 42;
    public static final byte Sphere = 43;
    public static final byte Weave = 44;
    public static final byte DottedGrid = 45;
    public static final byte Divot = 46;
    public static final byte Shingle = 47;
    public static final byte Wave = 48;
    public static final byte Horizontal = 49;
    public static final byte Vertical = 50;
    public static final byte Cross = 51;
    public static final byte DownwardDiagonal = 52;
    public static final byte UpwardDiagonal = 53;
    public static final byte DiagonalCross = 54;

    /**
     * Both class fields start null and are filled by the static block below, which reuses any
     * value already present.
     */
    static Class byteClass;
    static Class patternStyleClass;

    static
    {
        Class patternStyleClass = PatternStyleEx.patternStyleClass;
        if(null == patternStyleClass)
        {
            // An empty array's component type yields PatternStyleEx itself, and new Byte[0]
            // likewise yields Byte.
            patternStyleClass = new PatternStyleEx[0].getClass().getComponentType();
            PatternStyleEx.patternStyleClass = patternStyleClass;
        }
        Class byteClass = PatternStyleEx.byteClass;
        if(null == byteClass)
        {
            byteClass = new Byte[0].getClass().getComponentType();
            PatternStyleEx.byteClass = byteClass;
        }

        // register runs once per class load, after both class fields are set.
        register(new awn(patternStyleClass, byteClass));
    }

    /**
     * The private constructor keeps the class from being instantiated, so its constants are used
     * as plain bytes.
     */
    private PatternStyleEx() { }
}
