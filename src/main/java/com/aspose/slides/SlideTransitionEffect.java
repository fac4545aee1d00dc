package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies an animation transition for a slide.
public final class SlideTransitionEffect extends Enum {
    /// Indicates that no slide transition effect is set.
    public static final int None = 2;

    /// Blinds
    public static final int BlindsVertical = 200;

    /// Blinds
    public static final int BlindsHorizontal = 201;

    /// Box
    public static final int BoxIn = 1101;

    /// Box
    public static final int BoxOut = 1100;

    /// Checkerboard
    public static final int CheckerboardAcross = 300;

    /// Checkerboard
    public static final int CheckerboardDown = 301;

    /// Comb
    public static final int CombHorizontal = 2100;

    /// Comb
    public static final int CombVertical = 2101;

    /// Cover Left
    public static final int CoverLeft = 400;

    /// Cover Up
    public static final int CoverUp = 401;

    /// Cover Right
    public static final int CoverRight = 402;

    /// Cover Down
    public static final int CoverDown = 403;

    /// Cover Left-Up
    public static final int CoverLeftUp = 404;

    /// Cover Right-Up
    public static final int CoverRightUp = 405;

    /// Cover Left-Down
    public static final int CoverLeftDown = 406;

    /// Cover Right-Down
    public static final int CoverRightDown = 407;

    /// Cut
    public static final int Cut = 0;

    /// Cut Through Black
    public static final int CutThroughBlack = 1;

    /// Dissolve
    public static final int Dissolve = 500;

    /// Fade Smoothly
    public static final int FadeSmoothly = 2300;

    /// Fade
    public static final int Fade = 600;

    /// Newsflash
    public static final int Newsflash = 2200;

    /// Push Down
    public static final int PushDown = 2003;

    /// Push Left
    public static final int PushLeft = 2000;

    /// Push Right
    public static final int PushRight = 2002;

    /// Push Up
    public static final int PushUp = 2001;

    /// Random Bars
    public static final int RandomBarsHorizontal = 800;

    /// Random Bars
    public static final int RandomBarsVertical = 801;

    /// Circle
    public static final int CircleOut = 2700;

    /// Diamond
    public static final int DiamondOut = 1700;

    /// Plus
    public static final int PlusOut = 1800;

    /// Split
    public static final int SplitHorizontalIn = 1301;

    /// Split
    public static final int SplitHorizontalOut = 1300;

    /// Split
    public static final int SplitVerticalIn = 1303;

    /// Split
    public static final int SplitVerticalOut = 1302;

    /// Strips Left-Down
    public static final int StripsLeftDown = 906;

    /// Strips Left-Up
    public static final int StripsLeftUp = 904;

    /// Strips Right-Down
    public static final int StripsRightDown = 907;

    /// Strips Right-Up
    public static final int StripsRightUp = 905;

    /// Uncover Down
    public static final int UncoverDown = 703;

    /// Uncover Left
    public static final int UncoverLeft = 700;

    /// Uncover Left-Down
    public static final int UncoverLeftDown = 706;

    /// Uncover Left-Up
    public static final int UncoverLeftUp = 704;

    /// Uncover Right
    public static final int UncoverRight = 702;

    /// Uncover Right-Down
    public static final int UncoverRightDown = 707;

    /// Uncover Right-Up
    public static final int UncoverRightUp = 705;

    /// Uncover Up
    public static final int UncoverUp = 701;

    /// Wedge
    public static final int Wedge = 1900;

    /// Wheel
    public static final int Wheel1Spoke = 2601;

    /// Wheel
    public static final int Wheel2Spokes = 2602;

    /// Wheel
    public static final int Wheel3Spokes = 2603;

    /// Wheel
    public static final int Wheel4Spokes = 2604;

    /// Wheel
    public static final int Wheel8Spokes = 2608;

    /// Wipe Down
    public static final int WipeDown = 1003;

    /// Wipe Left
    public static final int WipeLeft = 1000;

    /// Wipe Right
    public static final int WipeRight = 1002;

    /// Wipe Up
    public static final int WipeUp = 1001;

    /// Choose a transition for the user
    public static final int Random = 101;	// 0x00000065

    /**
     * Holds constants only; no instances are made. None is 2, not 0, so an int left at its default
     * of 0 reads as Cut rather than as no transition.
     */
    private SlideTransitionEffect() {
    }

    static {
        // Values are sparse, from 0 up to 2700, so they cannot serve as array indexes. Variants of
        // one effect share a hundreds block, as Cover 400 to 407 or Uncover 700 to 707. In the
        // Wheel block, 2601 to 2608, the last digit equals the spoke count.
        Class enumClass = SlideTransitionEffect.enumClass;
        if (enumClass == null) {
            // Yields the same Class object as SlideTransitionEffect.class.
            enumClass = new SlideTransitionEffect[0].getClass().getComponentType();
            SlideTransitionEffect.enumClass = enumClass;
        }
        Class integerClass = SlideTransitionEffect.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SlideTransitionEffect.integerClass = integerClass;
        }
        // Registers a map built from this class and Integer once both cached fields are set.
        register(new TransitionEffectMap(enumClass, integerClass));
    }


    /**
     * No initializer. Static initializers run in textual order, so one added here would run after
     * the static block and replace the cached class.
     */
    static Class integerClass;


    static Class enumClass;
}
