/*
 * Defines shape kinds as plain int constants rather than Java enum values, and registers them with
 * the Enum base through a descriptor when the class is first initialized. NotDefined is -1, Custom
 * is 0, and the named shapes then run from 1 to 187 with no gaps, one value per constant. Callers
 * pass and compare these ints directly and never create an instance. The static block gives the
 * descriptor two class objects: this type's, and Integer's, the boxed form of every value.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Extending Enum makes the unqualified register call in the static block resolve to the inherited
 * method, and final stops any subclass from adding constants.
 */
public final class ShapeTypeEx extends Enum
{
    /**
     * Sits below Custom, so an unknown shape kind is kept apart from a custom geometry at 0. Any
     * code that uses these values as array indexes would have to offset this one negative entry.
     */
    public static final int NotDefined = -1;
    public static final int Custom = 0;
    /**
     * From here each constant is exactly one more than the one before, ending at ChartPlus = 187,
     * so the predefined shapes fill 187 consecutive values.
     */
    public static final int Line = 1;
    public static final int LineInverse = 2;
    public static final int Triangle = 3;
    public static final int RightTriangle = 4;
    public static final int Rectangle = 5;
    public static final int Diamond = 6;
    public static final int Parallelogram = 7;
    public static final int Trapezoid = 8;
    public static final int NonIsoscelesTrapezoid = 9;
    public static final int Pentagon = 10;
    public static final int Hexagon = 11;
    public static final int Heptagon = 12;
    public static final int Octagon = 13;
    public static final int Decagon = 14;
    public static final int Dodecagon = 15;
    public static final int FourPointedStar = 16;
    public static final int FivePointedStar = 17;
    public static final int SixPointedStar = 18;
    public static final int SevenPointedStar = 19;
    public static final int EightPointedStar = 20;
    public static final int TenPointedStar = 21;
    public static final int TwelvePointedStar = 22;
    public static final int SixteenPointedStar = 23;
    public static final int TwentyFourPointedStar = 24;
    public static final int ThirtyTwoPointedStar = 25;
    public static final int RoundCornerRectangle = 26;
    public static final int OneRoundCornerRectangle = 27;
    public static final int TwoSamesideRoundCornerRectangle = 28;
    public static final int TwoDiagonalRoundCornerRectangle = 29;
    public static final int OneSnipOneRoundCornerRectangle = 30;
    public static final int OneSnipCornerRectangle = 31;
    public static final int TwoSamesideSnipCornerRectangle = 32;
    public static final int TwoDiagonalSnipCornerRectangle = 33;
    public static final int Plaque = 34;
    public static final int Ellipse = 35;
    public static final int Teardrop = 36;
    public static final int HomePlate = 37;
    public static final int Chevron = 38;
    public static final int PieWedge = 39;
    public static final int Pie = 40;
    public static final int BlockArc = 41;
    public static final int Donut = 42;
    public static final int NoSmoking = 43;
    public static final int RightArrow = 44;
    public static final int LeftArrow = 45;
    public static final int UpArrow = 46;
    public static final int DownArrow = 47;
    public static final int StripedRightArrow = 48;
    public static final int NotchedRightArrow = 49;
    public static final int BentUpArrow = 50;
    public static final int LeftRightArrow = 51;
    public static final int UpDownArrow = 52;
    public static final int LeftUpArrow = 53;
    public static final int LeftRightUpArrow = 54;
    public static final int QuadArrow = 55;
    public static final int CalloutLeftArrow = 56;
    public static final int CalloutRightArrow = 57;
    public static final int CalloutUpArrow = 58;
    public static final int CalloutDownArrow = 59;
    public static final int CalloutLeftRightArrow = 60;
    public static final int CalloutUpDownArrow = 61;
    public static final int CalloutQuadArrow = 62;
    public static final int BentArrow = 63;
    public static final int UTurnArrow = 64;
    public static final int CircularArrow = 65;
    public static final int LeftCircularArrow = 66;
    public static final int LeftRightCircularArrow = 67;
    public static final int CurvedRightArrow = 68;
    public static final int CurvedLeftArrow = 69;
    public static final int CurvedUpArrow = 70;
    public static final int CurvedDownArrow = 71;
    public static final int SwooshArrow = 72;
    public static final int Cube = 73;
    public static final int Can = 74;
    public static final int LightningBolt = 75;
    public static final int Heart = 76;
    public static final int Sun = 77;
    public static final int Moon = 78;
    public static final int SmileyFace = 79;
    public static final int IrregularSeal1 = 80;
    public static final int IrregularSeal2 = 81;
    public static final int FoldedCorner = 82;
    public static final int Bevel = 83;
    public static final int Frame = 84;
    public static final int HalfFrame = 85;
    public static final int Corner = 86;
    public static final int DiagonalStripe = 87;
    public static final int Chord = 88;
    public static final int CurvedArc = 89;
    public static final int LeftBracket = 90;
    public static final int RightBracket = 91;
    public static final int LeftBrace = 92;
    public static final int RightBrace = 93;
    public static final int BracketPair = 94;
    public static final int BracePair = 95;
    /**
     * Connector shapes take 96 through 104: the straight connector first, then the bent and curved
     * variants numbered 2 to 5.
     */
    public static final int StraightConnector1 = 96;
    public static final int BentConnector2 = 97;
    public static final int BentConnector3 = 98;
    public static final int BentConnector4 = 99;
    public static final int BentConnector5 = 100;
    public static final int CurvedConnector2 = 101;
    public static final int CurvedConnector3 = 102;
    public static final int CurvedConnector4 = 103;
    public static final int CurvedConnector5 = 104;
    /**
     * Values 105 to 116 repeat Callout1 to Callout3 in four groups of three: plain, with accent,
     * with border, and with both. For example, Callout2WithBorder is 105 + 3*2 + (2-1) = 112.
     */
    public static final int Callout1 = 105;
    public static final int Callout2 = 106;
    public static final int Callout3 = 107;
    public static final int Callout1WithAccent = 108;
    public static final int Callout2WithAccent = 109;
    public static final int Callout3WithAccent = 110;
    public static final int Callout1WithBorder = 111;
    public static final int Callout2WithBorder = 112;
    public static final int Callout3WithBorder = 113;
    public static final int Callout1WithBorderAndAccent = 114;
    public static final int Callout2WithBorderAndAccent = 115;
    public static final int Callout3WithBorderAndAccent = 116;
    public static final int CalloutWedgeRectangle = 117;
    public static final int CalloutWedgeRoundRectangle = 118;
    public static final int CalloutWedgeEllipse = 119;
    public static final int CalloutCloud = 120;
    public static final int Cloud = 121;
    public static final int Ribbon = 122;
    public static final int Ribbon2 = 123;
    public static final int EllipseRibbon = 124;
    public static final int EllipseRibbon2 = 125;
    public static final int LeftRightRibbon = 126;
    public static final int VerticalScroll = 127;
    public static final int HorizontalScroll = 128;
    public static final int Wave = 129;
    public static final int DoubleWave = 130;
    public static final int Plus = 131;
    /**
     * Flowchart shapes fill 132 to 160 without gaps.
     */
    public static final int ProcessFlow = 132;
    public static final int DecisionFlow = 133;
    public static final int InputOutputFlow = 134;
    public static final int PredefinedProcessFlow = 135;
    public static final int InternalStorageFlow = 136;
    public static final int DocumentFlow = 137;
    public static final int MultiDocumentFlow = 138;
    public static final int TerminatorFlow = 139;
    public static final int PreparationFlow = 140;
    public static final int ManualInputFlow = 141;
    public static final int ManualOperationFlow = 142;
    public static final int ConnectorFlow = 143;
    public static final int PunchedCardFlow = 144;
    public static final int PunchedTapeFlow = 145;
    public static final int SummingJunctionFlow = 146;
    public static final int OrFlow = 147;
    public static final int CollateFlow = 148;
    public static final int SortFlow = 149;
    public static final int ExtractFlow = 150;
    public static final int MergeFlow = 151;
    public static final int OfflineStorageFlow = 152;
    public static final int OnlineStorageFlow = 153;
    public static final int MagneticTapeFlow = 154;
    public static final int MagneticDiskFlow = 155;
    public static final int MagneticDrumFlow = 156;
    public static final int DisplayFlow = 157;
    public static final int DelayFlow = 158;
    public static final int AlternateProcessFlow = 159;
    public static final int OffPageConnectorFlow = 160;
    /**
     * Action buttons fill 161 to 172.
     */
    public static final int BlankButton = 161;
    public static final int HomeButton = 162;
    public static final int HelpButton = 163;
    public static final int InformationButton = 164;
    public static final int ForwardOrNextButton = 165;
    public static final int BackOrPreviousButton = 166;
    public static final int EndButton = 167;
    public static final int BeginningButton = 168;
    public static final int ReturnButton = 169;
    public static final int DocumentButton = 170;
    public static final int SoundButton = 171;
    public static final int MovieButton = 172;
    public static final int Gear6 = 173;
    public static final int Gear9 = 174;
    public static final int Funnel = 175;
    public static final int PlusMath = 176;
    public static final int MinusMath = 177;
    public static final int MultiplyMath = 178;
    public static final int DivideMath = 179;
    public static final int EqualMath = 180;
    public static final int NotEqualMath = 181;
    public static final int CornerTabs = 182;
    public static final int SquareTabs = 183;
    public static final int PlaqueTabs = 184;
    /**
     * Chart marker shapes close the list at 185 to 187, so the next free value is 188.
     */
    public static final int ChartX = 185;
    public static final int ChartStar = 186;
    public static final int ChartPlus = 187;

    /**
     * Private and empty, so the type only holds constants. The static block gets the class object
     * from a zero-length array, which never calls this constructor.
     */
    private ShapeTypeEx()
    {
    }

    /**
     * Runs once, at class initialization. Reading one of the int constants does not trigger it,
     * because javac inlines compile-time constants into the caller. Registration happens only on
     * some other first use of the class.
     */
    static
    {
        // Each argument reuses its cached class object if the field is already set. Otherwise it
        // derives the object from a zero-length array's component type and stores it, which gives
        // ShapeTypeEx for the first argument and Integer for the second. The descriptor receives
        // the enum type first and the value class second.
        register(new ShapeTypeExDescriptor(
                ShapeTypeEx.shapeTypeClass != null ? ShapeTypeEx.shapeTypeClass :
                        (ShapeTypeEx.shapeTypeClass = new ShapeTypeEx[0].getClass().getComponentType()),

                ShapeTypeEx.integerClass != null ? ShapeTypeEx.integerClass :
                        (ShapeTypeEx.integerClass = new Integer[0].getClass().getComponentType())));
    }

    /**
     * Declared after the static block and without an initializer, so the value assigned in the
     * block survives. Static initializers run in textual order, so an explicit "= null" here would
     * run after the block and clear the cache.
     */
    static Class shapeTypeClass;
    /**
     * Follows the same ordering rule as shapeTypeClass and holds Integer's class once the block
     * has run.
     */
    static Class integerClass;
}
