/*
 * Builds the preset colour lookup for Enum.SimpleEnum with 141 names. NotDefined takes -1, and the
 * other 140 names, in alphabetical order, take the consecutive values 0 through 139.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// <summary>
/// A table for mapping the preset color names to their values
/// </summary>
final class PresetColorTable extends Enum.SimpleEnum {
    /**
     * Registers each preset colour name with its fixed numeric value. The owner and value classes
     * are passed straight to Enum.SimpleEnum.
     */
    PresetColorTable(Class ownerClass, Class valueClass) {
        // Java requires the superclass constructor to run first, so every addValue call happens
        // after SimpleEnum is constructed.
        super(ownerClass, valueClass);
        // NotDefined is the only negative entry, which keeps -1 apart from every real colour
        // value.
        addValue("NotDefined", -1L);
        // Real colours start at 0, and each following name is one greater than the one before it,
        // so a name's value equals its zero-based position after NotDefined.
        addValue("AliceBlue", 0L);
        addValue("AntiqueWhite", 1L);
        // Aqua at 2 and Cyan at 20 are distinct entries with distinct numbers.
        addValue("Aqua", 2L);
        addValue("Aquamarine", 3L);
        addValue("Azure", 4L);
        addValue("Beige", 5L);
        addValue("Bisque", 6L);
        // Black at 7 falls between Bisque (6) and BlanchedAlmond (8), because values follow
        // alphabetical order.
        addValue("Black", 7L);
        addValue("BlanchedAlmond", 8L);
        addValue("Blue", 9L);
        addValue("BlueViolet", 10L);
        addValue("Brown", 11L);
        addValue("BurlyWood", 12L);
        addValue("CadetBlue", 13L);
        addValue("Chartreuse", 14L);
        addValue("Chocolate", 15L);
        addValue("Coral", 16L);
        addValue("CornflowerBlue", 17L);
        addValue("Cornsilk", 18L);
        addValue("Crimson", 19L);
        addValue("Cyan", 20L);
        addValue("DarkBlue", 21L);
        addValue("DarkCyan", 22L);
        addValue("DarkGoldenrod", 23L);
        addValue("DarkGray", 24L);
        addValue("DarkGreen", 25L);
        addValue("DarkKhaki", 26L);
        addValue("DarkMagenta", 27L);
        addValue("DarkOliveGreen", 28L);
        addValue("DarkOrange", 29L);
        addValue("DarkOrchid", 30L);
        addValue("DarkRed", 31L);
        addValue("DarkSalmon", 32L);
        addValue("DarkSeaGreen", 33L);
        addValue("DarkSlateBlue", 34L);
        addValue("DarkSlateGray", 35L);
        addValue("DarkTurquoise", 36L);
        addValue("DarkViolet", 37L);
        addValue("DeepPink", 38L);
        addValue("DeepSkyBlue", 39L);
        addValue("DimGray", 40L);
        // Fuchsia at 45 and Magenta at 79 are likewise distinct entries.
        addValue("DodgerBlue", 41L);
        addValue("Firebrick", 42L);
        addValue("FloralWhite", 43L);
        addValue("ForestGreen", 44L);
        addValue("Fuchsia", 45L);
        addValue("Gainsboro", 46L);
        addValue("GhostWhite", 47L);
        addValue("Gold", 48L);
        // Gray is 50 and Green is 51, because the values follow the alphabetical order of the
        // names, not any order of hue.
        addValue("Goldenrod", 49L);
        addValue("Gray", 50L);
        addValue("Green", 51L);
        addValue("GreenYellow", 52L);
        addValue("Honeydew", 53L);
        addValue("HotPink", 54L);
        addValue("IndianRed", 55L);
        addValue("Indigo", 56L);
        addValue("Ivory", 57L);
        addValue("Khaki", 58L);
        addValue("Lavender", 59L);
        addValue("LavenderBlush", 60L);
        addValue("LawnGreen", 61L);
        addValue("LemonChiffon", 62L);
        addValue("LightBlue", 63L);
        addValue("LightCoral", 64L);
        addValue("LightCyan", 65L);
        addValue("LightGoldenrodYellow", 66L);
        addValue("LightGray", 67L);
        addValue("LightGreen", 68L);
        addValue("LightPink", 69L);
        addValue("LightSalmon", 70L);
        addValue("LightSeaGreen", 71L);
        addValue("LightSkyBlue", 72L);
        addValue("LightSlateGray", 73L);
        addValue("LightSteelBlue", 74L);
        addValue("LightYellow", 75L);
        // Lime at 76 is a separate entry from Green at 51.
        addValue("Lime", 76L);
        addValue("LimeGreen", 77L);
        addValue("Linen", 78L);
        addValue("Magenta", 79L);
        addValue("Maroon", 80L);
        addValue("MediumAquamarine", 81L);
        addValue("MediumBlue", 82L);
        addValue("MediumOrchid", 83L);
        addValue("MediumPurple", 84L);
        addValue("MediumSeaGreen", 85L);
        addValue("MediumSlateBlue", 86L);
        addValue("MediumSpringGreen", 87L);
        addValue("MediumTurquoise", 88L);
        addValue("MediumVioletRed", 89L);
        addValue("MidnightBlue", 90L);
        addValue("MintCream", 91L);
        addValue("MistyRose", 92L);
        addValue("Moccasin", 93L);
        addValue("NavajoWhite", 94L);
        addValue("Navy", 95L);
        addValue("OldLace", 96L);
        addValue("Olive", 97L);
        addValue("OliveDrab", 98L);
        addValue("Orange", 99L);
        addValue("OrangeRed", 100L);
        addValue("Orchid", 101L);
        addValue("PaleGoldenrod", 102L);
        addValue("PaleGreen", 103L);
        addValue("PaleTurquoise", 104L);
        addValue("PaleVioletRed", 105L);
        addValue("PapayaWhip", 106L);
        addValue("PeachPuff", 107L);
        addValue("Peru", 108L);
        addValue("Pink", 109L);
        addValue("Plum", 110L);
        addValue("PowderBlue", 111L);
        addValue("Purple", 112L);
        addValue("Red", 113L);
        addValue("RosyBrown", 114L);
        addValue("RoyalBlue", 115L);
        addValue("SaddleBrown", 116L);
        addValue("Salmon", 117L);
        addValue("SandyBrown", 118L);
        addValue("SeaGreen", 119L);
        addValue("SeaShell", 120L);
        addValue("Sienna", 121L);
        addValue("Silver", 122L);
        addValue("SkyBlue", 123L);
        addValue("SlateBlue", 124L);
        addValue("SlateGray", 125L);
        addValue("Snow", 126L);
        addValue("SpringGreen", 127L);
        addValue("SteelBlue", 128L);
        addValue("Tan", 129L);
        addValue("Teal", 130L);
        addValue("Thistle", 131L);
        addValue("Tomato", 132L);
        addValue("Turquoise", 133L);
        addValue("Violet", 134L);
        addValue("Wheat", 135L);
        // White is 136, while Black, further up, is 7.
        addValue("White", 136L);
        addValue("WhiteSmoke", 137L);
        addValue("Yellow", 138L);
        // YellowGreen closes the table at 139. A name appended here would take 140 without
        // changing any existing value, whereas inserting one mid-list and renumbering would shift
        // every later number and change which name those numbers map to.
        addValue("YellowGreen", 139L);
    }
}
