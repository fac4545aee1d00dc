/*
 * Effect-type codes are kept as compile-time int constants on an Enum subclass that is never
 * instantiated, so callers store and compare plain ints rather than objects. The only runtime work
 * is the static initializer. It resolves the Class objects for this type and for Integer, caches
 * them in the two static fields, and passes both to register through a new EffectTypeMarshaller.
 * Reads of the constants are copied into the calling code, so they do not initialize this class.
 * Any code that relies on the registration has to initialize it some other way, for example by
 * reading selfClass.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for effect types, 0..151 with no gaps; the static block registers a marshaller mapping
 * this type to Integer.
 */
public final class EffectTypeEx extends Enum {
    /**
     * Values do not follow alphabetical order: CurveUpDown is 1 and Magnify comes before Zoom.
     * Keep each code tied to its name rather than renumbering when entries are sorted or inserted.
     */
    public static final int Appear = 0;
    public static final int CurveUpDown = 1;
    /**
     * From here to Wipe, each declaration is one more than the one before it, so a value equals 1
     * plus its position after CurveUpDown. For example, Bounce is the eighth entry after
     * CurveUpDown and holds 9.
     */
    public static final int Ascend = 2;
    public static final int Blast = 3;
    public static final int Blinds = 4;
    public static final int Blink = 5;
    public static final int BoldFlash = 6;
    public static final int BoldReveal = 7;
    public static final int Boomerang = 8;
    public static final int Bounce = 9;
    public static final int Box = 10;
    public static final int BrushOnColor = 11;
    public static final int BrushOnUnderline = 12;
    public static final int CenterRevolve = 13;
    /**
     * The Change entries form another contiguous run, 14 through 19, covering fill, font, font
     * colour, font size, font style and line colour.
     */
    public static final int ChangeFillColor = 14;
    public static final int ChangeFont = 15;
    public static final int ChangeFontColor = 16;
    public static final int ChangeFontSize = 17;
    public static final int ChangeFontStyle = 18;
    public static final int ChangeLineColor = 19;
    public static final int Checkerboard = 20;
    public static final int Circle = 21;
    public static final int ColorBlend = 22;
    public static final int ColorTypewriter = 23;
    public static final int ColorWave = 24;
    public static final int ComplementaryColor = 25;
    public static final int ComplementaryColor2 = 26;
    public static final int Compress = 27;
    public static final int ContrastingColor = 28;
    public static final int Crawl = 29;
    public static final int Credits = 30;
    /**
     * Custom (31) sits in the middle of the ordinary codes rather than at either end, so no bound
     * test can separate it from the predefined effects; it has to be compared against 31 directly.
     */
    public static final int Custom = 31;
    public static final int Darken = 32;
    public static final int Desaturate = 33;
    public static final int Descend = 34;
    public static final int Diamond = 35;
    public static final int Dissolve = 36;
    public static final int EaseInOut = 37;
    public static final int Expand = 38;
    public static final int Fade = 39;
    public static final int FadedSwivel = 40;
    public static final int FadedZoom = 41;
    public static final int FlashBulb = 42;
    public static final int FlashOnce = 43;
    public static final int Flicker = 44;
    public static final int Flip = 45;
    public static final int Float = 46;
    public static final int Fly = 47;
    public static final int Fold = 48;
    public static final int Glide = 49;
    public static final int GrowAndTurn = 50;
    public static final int GrowShrink = 51;
    public static final int GrowWithColor = 52;
    public static final int Lighten = 53;
    /**
     * LightSpeed (54) is the last code before the media block that starts at 55.
     */
    public static final int LightSpeed = 54;
    /**
     * The three media entries are adjacent: pause 55, play 56, stop 57.
     */
    public static final int MediaPause = 55;
    public static final int MediaPlay = 56;
    public static final int MediaStop = 57;
    /**
     * The Path entries run from 58 to 122 as one block; PathUser at 119 sits inside it.
     */
    public static final int Path4PointStar = 58;
    public static final int Path5PointStar = 59;
    public static final int Path6PointStar = 60;
    public static final int Path8PointStar = 61;
    public static final int PathArcDown = 62;
    public static final int PathArcLeft = 63;
    public static final int PathArcRight = 64;
    public static final int PathArcUp = 65;
    public static final int PathBean = 66;
    public static final int PathBounceLeft = 67;
    public static final int PathBounceRight = 68;
    public static final int PathBuzzsaw = 69;
    public static final int PathCircle = 70;
    public static final int PathCrescentMoon = 71;
    public static final int PathCurvedSquare = 72;
    public static final int PathCurvedX = 73;
    public static final int PathCurvyLeft = 74;
    public static final int PathCurvyRight = 75;
    public static final int PathCurvyStar = 76;
    public static final int PathDecayingWave = 77;
    public static final int PathDiagonalDownRight = 78;
    public static final int PathDiagonalUpRight = 79;
    public static final int PathDiamond = 80;
    public static final int PathDown = 81;
    public static final int PathEqualTriangle = 82;
    public static final int PathFigure8Four = 83;
    public static final int PathFootball = 84;
    public static final int PathFunnel = 85;
    public static final int PathHeart = 86;
    public static final int PathHeartbeat = 87;
    public static final int PathHexagon = 88;
    public static final int PathHorizontalFigure8 = 89;
    public static final int PathInvertedSquare = 90;
    public static final int PathInvertedTriangle = 91;
    public static final int PathLeft = 92;
    public static final int PathLoopdeLoop = 93;
    public static final int PathNeutron = 94;
    public static final int PathOctagon = 95;
    public static final int PathParallelogram = 96;
    public static final int PathPeanut = 97;
    public static final int PathPentagon = 98;
    public static final int PathPlus = 99;
    public static final int PathPointyStar = 100;
    public static final int PathRight = 101;
    public static final int PathRightTriangle = 102;
    public static final int PathSCurve1 = 103;
    public static final int PathSCurve2 = 104;
    public static final int PathSineWave = 105;
    public static final int PathSpiralLeft = 106;
    public static final int PathSpiralRight = 107;
    public static final int PathSpring = 108;
    public static final int PathSquare = 109;
    public static final int PathStairsDown = 110;
    public static final int PathSwoosh = 111;
    public static final int PathTeardrop = 112;
    public static final int PathTrapezoid = 113;
    public static final int PathTurnDown = 114;
    public static final int PathTurnRight = 115;
    public static final int PathTurnUp = 116;
    public static final int PathTurnUpRight = 117;
    public static final int PathUp = 118;
    public static final int PathUser = 119;
    public static final int PathVerticalFigure8 = 120;
    public static final int PathWave = 121;
    /**
     * PathZigzag (122) closes the Path block, so a test for a Path code needs 58 <= code <= 122;
     * Peek at 123 already falls outside it.
     */
    public static final int PathZigzag = 122;
    public static final int Peek = 123;
    public static final int Pinwheel = 124;
    public static final int Plus = 125;
    public static final int RandomBars = 126;
    /**
     * RandomEffects keeps code 127 among the ordinary entries.
     */
    public static final int RandomEffects = 127;
    public static final int RiseUp = 128;
    public static final int Shimmer = 129;
    public static final int Sling = 130;
    public static final int Spin = 131;
    public static final int Spinner = 132;
    public static final int Spiral = 133;
    public static final int Split = 134;
    public static final int Stretch = 135;
    public static final int Strips = 136;
    public static final int StyleEmphasis = 137;
    public static final int Swish = 138;
    public static final int Swivel = 139;
    public static final int Teeter = 140;
    public static final int Thread = 141;
    public static final int Transparency = 142;
    public static final int Unfold = 143;
    public static final int VerticalGrow = 144;
    public static final int Wave = 145;
    public static final int Wedge = 146;
    public static final int Wheel = 147;
    public static final int Whip = 148;
    public static final int Wipe = 149;
    /**
     * Magnify (150) is placed out of name order, just before Zoom (151), the highest code.
     */
    public static final int Magnify = 150;
    /**
     * As the highest code, 151 means any array indexed directly by these values needs 152 slots,
     * and an entry appended after Zoom would take 152.
     */
    public static final int Zoom = 151;

    /**
     * The constructor is private and empty, so the type is never instantiated; it only holds
     * constants and serves as the class handed to the marshaller.
     */
    private EffectTypeEx() {
    }

    /**
     * Package-visible fields that hold this class and Integer for the marshaller registration
     * below.
     */
    static Class selfClass;
    static Class integerClass;

    static {
        Class clazz1;
        // selfClass is still null when the initializer first runs, so this branch executes. The
        // component type of a zero-length EffectTypeEx array is the same Class object as the class
        // literal.
        if ((clazz1 = selfClass) == null) {
            clazz1 = new EffectTypeEx[0].getClass().getComponentType();
            selfClass = clazz1;
        }
        Class clazz2;
        // Integer is resolved with the same array trick and cached in integerClass before both
        // Class objects go to the marshaller.
        if ((clazz2 = integerClass) == null) {
            clazz2 = new Integer[0].getClass().getComponentType();
            integerClass = clazz2;
        }
        // The marshaller takes this class first and Integer second; swapping the arguments changes
        // the mapping direction.
        register(new EffectTypeMarshaller(clazz1, clazz2));
    }
}
