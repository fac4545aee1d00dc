/*
 * Defines the preset color codes as int constants on a class that cannot be instantiated, and
 * registers that class with the base Enum when it is first initialized. Callers pass and store
 * these codes as plain ints; the class only supplies the names and runs the registration. The
 * static initializer resolves two Class objects and caches them in the package-visible static
 * fields. It then hands both to the registration call, so the Enum machinery gets the enum class
 * and its boxed value type together.
 */
package com.aspose.slides;

/// <summary>
/// Represents a collection of preset colors.
/// </summary>
public final class PresetColorEx extends com.aspose.ms.System.Enum
{
    /**
     * The private constructor means no PresetColorEx object can be created outside this class; the
     * type exists only to hold constants and to run its static initializer.
     */
    private PresetColorEx()
    {
    }

    /**
     * NotDefined is -1, below the 0–139 range of the named colors, so it can mark an unset color
     * without colliding with any real entry.
     */
    public static final int NotDefined = -1;

    /**
     * The named colors run in alphabetical order from AliceBlue = 0 up to YellowGreen = 139, one
     * step apart with no gaps, which gives 140 codes. The codes are positions in this list, not
     * RGB values: Red is 113 and Black is 7.
     */
    public static final int AliceBlue = 0;

    public static final int AntiqueWhite = 1;

    public static final int Aqua = 2;

    public static final int Aquamarine = 3;

    public static final int Azure = 4;

    public static final int Beige = 5;

    public static final int Bisque = 6;

    public static final int Black = 7;

    public static final int BlanchedAlmond = 8;

    public static final int Blue = 9;

    public static final int BlueViolet = 10;

    public static final int Brown = 11;

    public static final int BurlyWood = 12;

    public static final int CadetBlue = 13;

    public static final int Chartreuse = 14;

    public static final int Chocolate = 15;

    public static final int Coral = 16;

    public static final int CornflowerBlue = 17;

    public static final int Cornsilk = 18;

    public static final int Crimson = 19;

    public static final int Cyan = 20;

    public static final int DarkBlue = 21;

    public static final int DarkCyan = 22;

    public static final int DarkGoldenrod = 23;

    public static final int DarkGray = 24;

    public static final int DarkGreen = 25;

    public static final int DarkKhaki = 26;

    public static final int DarkMagenta = 27;

    public static final int DarkOliveGreen = 28;

    public static final int DarkOrange = 29;

    public static final int DarkOrchid = 30;

    public static final int DarkRed = 31;

    public static final int DarkSalmon = 32;

    public static final int DarkSeaGreen = 33;

    public static final int DarkSlateBlue = 34;

    public static final int DarkSlateGray = 35;

    public static final int DarkTurquoise = 36;

    public static final int DarkViolet = 37;

    public static final int DeepPink = 38;

    public static final int DeepSkyBlue = 39;

    public static final int DimGray = 40;

    public static final int DodgerBlue = 41;

    public static final int Firebrick = 42;

    public static final int FloralWhite = 43;

    public static final int ForestGreen = 44;

    public static final int Fuchsia = 45;

    public static final int Gainsboro = 46;

    public static final int GhostWhite = 47;

    public static final int Gold = 48;

    public static final int Goldenrod = 49;

    public static final int Gray = 50;

    public static final int Green = 51;

    public static final int GreenYellow = 52;

    public static final int Honeydew = 53;

    public static final int HotPink = 54;

    public static final int IndianRed = 55;

    public static final int Indigo = 56;

    public static final int Ivory = 57;

    public static final int Khaki = 58;

    public static final int Lavender = 59;

    public static final int LavenderBlush = 60;

    public static final int LawnGreen = 61;

    public static final int LemonChiffon = 62;

    public static final int LightBlue = 63;

    public static final int LightCoral = 64;

    public static final int LightCyan = 65;

    public static final int LightGoldenrodYellow = 66;

    public static final int LightGray = 67;

    public static final int LightGreen = 68;

    public static final int LightPink = 69;

    public static final int LightSalmon = 70;

    public static final int LightSeaGreen = 71;

    public static final int LightSkyBlue = 72;

    public static final int LightSlateGray = 73;

    public static final int LightSteelBlue = 74;

    public static final int LightYellow = 75;

    public static final int Lime = 76;

    public static final int LimeGreen = 77;

    public static final int Linen = 78;

    public static final int Magenta = 79;

    public static final int Maroon = 80;

    public static final int MediumAquamarine = 81;

    public static final int MediumBlue = 82;

    public static final int MediumOrchid = 83;

    public static final int MediumPurple = 84;

    public static final int MediumSeaGreen = 85;

    public static final int MediumSlateBlue = 86;

    public static final int MediumSpringGreen = 87;

    public static final int MediumTurquoise = 88;

    public static final int MediumVioletRed = 89;

    public static final int MidnightBlue = 90;

    public static final int MintCream = 91;

    public static final int MistyRose = 92;

    public static final int Moccasin = 93;

    public static final int NavajoWhite = 94;

    public static final int Navy = 95;

    public static final int OldLace = 96;

    public static final int Olive = 97;

    public static final int OliveDrab = 98;

    public static final int Orange = 99;

    public static final int OrangeRed = 100;

    public static final int Orchid = 101;

    public static final int PaleGoldenrod = 102;

    public static final int PaleGreen = 103;

    public static final int PaleTurquoise = 104;

    public static final int PaleVioletRed = 105;

    public static final int PapayaWhip = 106;

    public static final int PeachPuff = 107;

    public static final int Peru = 108;

    public static final int Pink = 109;

    public static final int Plum = 110;

    public static final int PowderBlue = 111;

    public static final int Purple = 112;

    public static final int Red = 113;

    public static final int RosyBrown = 114;

    public static final int RoyalBlue = 115;

    public static final int SaddleBrown = 116;

    public static final int Salmon = 117;

    public static final int SandyBrown = 118;

    public static final int SeaGreen = 119;

    public static final int SeaShell = 120;

    public static final int Sienna = 121;

    public static final int Silver = 122;

    public static final int SkyBlue = 123;

    public static final int SlateBlue = 124;

    public static final int SlateGray = 125;

    public static final int Snow = 126;

    public static final int SpringGreen = 127;

    public static final int SteelBlue = 128;

    public static final int Tan = 129;

    public static final int Teal = 130;

    public static final int Thistle = 131;

    public static final int Tomato = 132;

    public static final int Turquoise = 133;

    public static final int Violet = 134;

    public static final int Wheat = 135;

    public static final int White = 136;

    public static final int WhiteSmoke = 137;

    public static final int Yellow = 138;

    /**
     * YellowGreen = 139 is the highest code, so a named color lies in 0..139, and with NotDefined
     * the full range is -1..139.
     */
    public static final int YellowGreen = 139;

    /**
     * Caches the Class used as the value type; the static initializer fills it in and then passes
     * it to the registration.
     */
    static Class integerType;

    /**
     * Caches this enum's own Class for the same registration.
     */
    static Class enumType;

    static 
    {
        Class enumClass;
        // The cached field is read first and the Class is computed only while it is still null;
        // nothing assigns the field before the initializer runs, so the computation takes place
        // here.
        enumClass = enumType;
        if (enumClass == null)
        {
            // Building an empty PresetColorEx array and asking for its component type yields
            // PresetColorEx.class; the zero-length array serves no other purpose.
            enumClass = (new PresetColorEx[0]).getClass().getComponentType();
            // Storing the result keeps enumType equal to the Class that is registered below.
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = integerType;
        if (valueClass == null)
        {
            // The same step on Integer[] yields the boxed Integer class, not the primitive int,
            // even though the constants are declared as int.
            valueClass = (new Integer[0]).getClass().getComponentType();
            integerType = valueClass;
        }

        // Registration comes last, so both Class values are already resolved and cached when they
        // reach the helper and Enum.register. An exception thrown here surfaces as an
        // ExceptionInInitializerError on first use of the class.
        com.aspose.ms.System.Enum.register(new bfv(enumClass, valueClass));
    }
}
