package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies the color type in a SmartArt object.
public final class SmartArtColorTypeEx extends Enum {

    /// Transparent Border - Dark 1 Outline
    public static final int Dark1Outline = 0;

    /// Transparent Border - Dark 2 Outline
    public static final int Dark2Outline = 1;

    /// Transparent Fill - Dark Fill
    public static final int DarkFill = 2;

    /// Colorful - Accent Colors
    public static final int ColorfulAccentColors = 3;

    /// Colorful - Accent Colors 2 to 3
    public static final int ColorfulAccentColors2to3 = 4;

    /// Colorful - Accent Colors 3 to 4
    public static final int ColorfulAccentColors3to4 = 5;

    /// Colorful - Accent Colors 4 to 5
    public static final int ColorfulAccentColors4to5 = 6;

    /// Colorful - Accent Colors 5 to 6
    public static final int ColorfulAccentColors5to6 = 7;

    /// Colored Outline - Accent 1
    public static final int ColoredOutlineAccent1 = 8;

    /// Colored Fill - Accent 1
    public static final int ColoredFillAccent1 = 9;

    /// Gradient Range - Accent 1
    public static final int GradientRangeAccent1 = 10;

    /// Gradient Loop - Accent 1
    public static final int GradientLoopAccent1 = 11;

    /// Transparent Gradient Range - Accent 1
    public static final int TransparentGradientRangeAccent1 = 12;

    ///	Colored Outline - Accent 2
    public static final int ColoredOutlineAccent2 = 13;

    ///	Colored Fill - Accent 2
    public static final int ColoredFillAccent2 = 14;

    ///	Gradient Range - Accent 2
    public static final int GradientRangeAccent2 = 15;

    ///	Gradient Loop - Accent 2
    public static final int GradientLoopAccent2 = 16;

    ///	Transparent Gradient Range - Accent 2
    public static final int TransparentGradientRangeAccent2 = 17;

    /// Colored Outline - Accent 3
    public static final int ColoredOutlineAccent3 = 18;

    /// Colored Fill - Accent 3
    public static final int ColoredFillAccent3 = 19;

    /// Gradient Range - Accent 3
    public static final int GradientRangeAccent3 = 20;

    /// Gradient Loop - Accent 3
    public static final int GradientLoopAccent3 = 21;

    /// Transparent Gradient Range - Accent 3
    public static final int TransparentGradientRangeAccent3 = 22;

    /// Colored Outline - Accent 4
    public static final int ColoredOutlineAccent4 = 23;

    /// Colored Fill - Accent 4
    public static final int ColoredFillAccent4 = 24;

    /// Gradient Range - Accent 4
    public static final int GradientRangeAccent4 = 25;

    /// Gradient Loop - Accent 4
    public static final int GradientLoopAccent4 = 26;

    /// Transparent Gradient Range - Accent 4
    public static final int TransparentGradientRangeAccent4 = 27;

    /// Colored Outline - Accent 5
    public static final int ColoredOutlineAccent5 = 28;

    /// Colored Fill - Accent 5
    public static final int ColoredFillAccent5 = 29;

    /// Gradient Range - Accent 5
    public static final int GradientRangeAccent5 = 30;

    /// Gradient Loop - Accent 5
    public static final int GradientLoopAccent5 = 31;

    /// Transparent Gradient Range - Accent 5
    public static final int TransparentGradientRangeAccent5 = 32;

    /// Colored Outline - Accent 6
    public static final int ColoredOutlineAccent6 = 33;

    /// Colored Fill - Accent 6
    public static final int ColoredFillAccent6 = 34;

    /// Gradient Range - Accent 6
    public static final int GradientRangeAccent6 = 35;

    /// Gradient Loop - Accent 6
    public static final int GradientLoopAccent6 = 36;

    /// Transparent Gradient Range - Accent 6
    public static final int TransparentGradientRangeAccent6 = 37;

    /**
     * Holds constants only; no instances are made. Values 0 to 37 are contiguous.
     */
    private SmartArtColorTypeEx() {
    }

    static {
        // From 8 on, each accent N has five consecutive values starting at 8 + 5 * (N - 1). They
        // come in the order Outline, Fill, Gradient Range, Gradient Loop, Transparent Gradient
        // Range. For example, accent 3 runs from 18 to 22. Inserting a value breaks this
        // arithmetic for every later accent.
        Class enumClass = SmartArtColorTypeEx.enumClass;
        if (enumClass == null) {
            // Yields the same Class object as SmartArtColorTypeEx.class.
            enumClass = new SmartArtColorTypeEx[0].getClass().getComponentType();
            SmartArtColorTypeEx.enumClass = enumClass;
        }
        // The Integer class is cached the same way.
        Class integerClass = SmartArtColorTypeEx.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SmartArtColorTypeEx.integerClass = integerClass;
        }
        // Registers a map pairing this class with Integer, after both cached fields are set.
        register(new SmartArtColorStyleMap(enumClass, integerClass));
    }

    /**
     * Declared without an initializer after the static block. Static initializers run in textual
     * order, so adding one would overwrite the value stored there.
     */
    static Class enumClass;


    static Class integerClass;
}
