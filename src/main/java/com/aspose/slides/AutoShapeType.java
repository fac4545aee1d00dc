/*
 * Defines the shape-type codes as one enum table, built by the constructor pairing each shape name
 * with an integer code through addValue. The constructor hands the enum class and descriptor to
 * Enum.SimpleEnum first, then adds the values in ascending code order. Shapes of one family sit in
 * one run of codes, so a family can be recognised by a range test. Each code appears once in the
 * table, so each code maps back to a single name.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Codes run without gaps from 0 to 187 in the order they are added, so a new shape would take 188.
 */
final class AutoShapeType extends Enum.SimpleEnum { 

    /**
     * Takes the enum class and descriptor that the registering code supplies and passes them on
     * unchanged. Every name and code is added in this constructor, so the table is complete once
     * construction returns.
     */
    AutoShapeType(Class enumClass, Class descriptor) { 
        // Java requires the superclass call to come first, so the base enum is set up before any
        // addValue call runs.
        super(enumClass, descriptor); 
        // NotDefined (-1) is kept apart from Custom (0), so 0 is a real shape type and not
        // "unset".
        addValue("NotDefined", -1);
        addValue("Custom", 0);
        // Line and LineInverse have separate codes, 1 and 2, so a test for code 1 alone does not
        // catch LineInverse.
        addValue("Line", 1);
        addValue("LineInverse", 2);
        // Basic polygons run from Triangle (3) to Dodecagon (15), but the code does not follow the
        // side count. For example, Pentagon is 10 and Hexagon is 11.
        addValue("Triangle", 3);
        addValue("RightTriangle", 4);
        addValue("Rectangle", 5);
        addValue("Diamond", 6);
        addValue("Parallelogram", 7);
        addValue("Trapezoid", 8);
        addValue("NonIsoscelesTrapezoid", 9);
        addValue("Pentagon", 10);
        addValue("Hexagon", 11);
        addValue("Heptagon", 12);
        addValue("Octagon", 13);
        addValue("Decagon", 14);
        addValue("Dodecagon", 15);
        // Stars run in order of point count, from 16 (four points) to 25 (thirty-two points).
        addValue("FourPointedStar", 16);
        addValue("FivePointedStar", 17);
        addValue("SixPointedStar", 18);
        addValue("SevenPointedStar", 19);
        addValue("EightPointedStar", 20);
        addValue("TenPointedStar", 21);
        addValue("TwelvePointedStar", 22);
        addValue("SixteenPointedStar", 23);
        addValue("TwentyFourPointedStar", 24);
        addValue("ThirtyTwoPointedStar", 25);
        // Rounded and snipped rectangle variants occupy 26–33.
        addValue("RoundCornerRectangle", 26);
        addValue("OneRoundCornerRectangle", 27);
        addValue("TwoSamesideRoundCornerRectangle", 28);
        addValue("TwoDiagonalRoundCornerRectangle", 29);
        addValue("OneSnipOneRoundCornerRectangle", 30);
        addValue("OneSnipCornerRectangle", 31);
        addValue("TwoSamesideSnipCornerRectangle", 32);
        addValue("TwoDiagonalSnipCornerRectangle", 33);
        // Plaque (34) comes straight after the rectangle variants but lies outside 26–33, so a
        // range test on that block leaves it out.
        addValue("Plaque", 34);
        // Codes 35–43 are single shapes that stand between Plaque and the first arrow.
        addValue("Ellipse", 35);
        addValue("Teardrop", 36);
        addValue("HomePlate", 37);
        addValue("Chevron", 38);
        addValue("PieWedge", 39);
        addValue("Pie", 40);
        addValue("BlockArc", 41);
        addValue("Donut", 42);
        addValue("NoSmoking", 43);
        // Arrow shapes occupy 44–72, with the Callout arrows at 56–62.
        addValue("RightArrow", 44);
        addValue("LeftArrow", 45);
        addValue("UpArrow", 46);
        addValue("DownArrow", 47);
        addValue("StripedRightArrow", 48);
        addValue("NotchedRightArrow", 49);
        addValue("BentUpArrow", 50);
        addValue("LeftRightArrow", 51);
        addValue("UpDownArrow", 52);
        addValue("LeftUpArrow", 53);
        addValue("LeftRightUpArrow", 54);
        addValue("QuadArrow", 55);
        addValue("CalloutLeftArrow", 56);
        addValue("CalloutRightArrow", 57);
        addValue("CalloutUpArrow", 58);
        addValue("CalloutDownArrow", 59);
        addValue("CalloutLeftRightArrow", 60);
        addValue("CalloutUpDownArrow", 61);
        addValue("CalloutQuadArrow", 62);
        // Plain arrows resume here after the Callout arrows, so arrows without the Callout prefix
        // take 44–55 and 63–72.
        addValue("BentArrow", 63);
        addValue("UTurnArrow", 64);
        addValue("CircularArrow", 65);
        addValue("LeftCircularArrow", 66);
        addValue("LeftRightCircularArrow", 67);
        addValue("CurvedRightArrow", 68);
        addValue("CurvedLeftArrow", 69);
        addValue("CurvedUpArrow", 70);
        addValue("CurvedDownArrow", 71);
        addValue("SwooshArrow", 72);
        // Codes 73–95 are single shapes and brackets with no shared numbering rule, so no formula
        // derives them.
        addValue("Cube", 73);
        addValue("Can", 74);
        addValue("LightningBolt", 75);
        addValue("Heart", 76);
        addValue("Sun", 77);
        addValue("Moon", 78);
        addValue("SmileyFace", 79);
        // The two IrregularSeal shapes take consecutive codes, 80 and 81, in the order of the
        // number in their names.
        addValue("IrregularSeal1", 80);
        addValue("IrregularSeal2", 81);
        addValue("FoldedCorner", 82);
        addValue("Bevel", 83);
        addValue("Frame", 84);
        addValue("HalfFrame", 85);
        addValue("Corner", 86);
        addValue("DiagonalStripe", 87);
        addValue("Chord", 88);
        addValue("CurvedArc", 89);
        addValue("LeftBracket", 90);
        addValue("RightBracket", 91);
        addValue("LeftBrace", 92);
        addValue("RightBrace", 93);
        addValue("BracketPair", 94);
        addValue("BracePair", 95);
        // Connector codes follow the number in the name. BentConnectorN is 95+N (2 gives 97), and
        // CurvedConnectorN is 99+N (5 gives 104).
        addValue("StraightConnector1", 96);
        addValue("BentConnector2", 97);
        addValue("BentConnector3", 98);
        addValue("BentConnector4", 99);
        addValue("BentConnector5", 100);
        addValue("CurvedConnector2", 101);
        addValue("CurvedConnector3", 102);
        addValue("CurvedConnector4", 103);
        addValue("CurvedConnector5", 104);
        // Callout codes repeat in blocks of three: CalloutN is 104+N, WithAccent 107+N, WithBorder
        // 110+N, WithBorderAndAccent 113+N. For example, Callout3WithBorder is 113.
        addValue("Callout1", 105);
        addValue("Callout2", 106);
        addValue("Callout3", 107);
        addValue("Callout1WithAccent", 108);
        addValue("Callout2WithAccent", 109);
        addValue("Callout3WithAccent", 110);
        addValue("Callout1WithBorder", 111);
        addValue("Callout2WithBorder", 112);
        addValue("Callout3WithBorder", 113);
        addValue("Callout1WithBorderAndAccent", 114);
        addValue("Callout2WithBorderAndAccent", 115);
        addValue("Callout3WithBorderAndAccent", 116);
        // The wedge and cloud callouts (117–120) follow the numbered callouts and fall outside the
        // block-of-three formula. CalloutCloud (120) and Cloud (121) are two different codes.
        addValue("CalloutWedgeRectangle", 117);
        addValue("CalloutWedgeRoundRectangle", 118);
        addValue("CalloutWedgeEllipse", 119);
        addValue("CalloutCloud", 120);
        addValue("Cloud", 121);
        addValue("Ribbon", 122);
        addValue("Ribbon2", 123);
        addValue("EllipseRibbon", 124);
        addValue("EllipseRibbon2", 125);
        addValue("LeftRightRibbon", 126);
        addValue("VerticalScroll", 127);
        addValue("HorizontalScroll", 128);
        addValue("Wave", 129);
        addValue("DoubleWave", 130);
        addValue("Plus", 131);
        // Flowchart shapes occupy 132–160.
        addValue("ProcessFlow", 132);
        addValue("DecisionFlow", 133);
        addValue("InputOutputFlow", 134);
        addValue("PredefinedProcessFlow", 135);
        addValue("InternalStorageFlow", 136);
        addValue("DocumentFlow", 137);
        addValue("MultiDocumentFlow", 138);
        addValue("TerminatorFlow", 139);
        addValue("PreparationFlow", 140);
        addValue("ManualInputFlow", 141);
        addValue("ManualOperationFlow", 142);
        addValue("ConnectorFlow", 143);
        addValue("PunchedCardFlow", 144);
        addValue("PunchedTapeFlow", 145);
        addValue("SummingJunctionFlow", 146);
        addValue("OrFlow", 147);
        addValue("CollateFlow", 148);
        addValue("SortFlow", 149);
        addValue("ExtractFlow", 150);
        addValue("MergeFlow", 151);
        addValue("OfflineStorageFlow", 152);
        addValue("OnlineStorageFlow", 153);
        addValue("MagneticTapeFlow", 154);
        addValue("MagneticDiskFlow", 155);
        addValue("MagneticDrumFlow", 156);
        addValue("DisplayFlow", 157);
        addValue("DelayFlow", 158);
        addValue("AlternateProcessFlow", 159);
        addValue("OffPageConnectorFlow", 160);
        // Action buttons occupy 161–172.
        addValue("BlankButton", 161);
        addValue("HomeButton", 162);
        addValue("HelpButton", 163);
        addValue("InformationButton", 164);
        addValue("ForwardOrNextButton", 165);
        addValue("BackOrPreviousButton", 166);
        addValue("EndButton", 167);
        addValue("BeginningButton", 168);
        addValue("ReturnButton", 169);
        addValue("DocumentButton", 170);
        addValue("SoundButton", 171);
        addValue("MovieButton", 172);
        // Gear6, Gear9 and Funnel take 173–175, between the action buttons and the math symbols.
        addValue("Gear6", 173);
        addValue("Gear9", 174);
        addValue("Funnel", 175);
        // Math symbols occupy 176–181, tabs 182–184 and chart markers 185–187.
        addValue("PlusMath", 176);
        addValue("MinusMath", 177);
        addValue("MultiplyMath", 178);
        addValue("DivideMath", 179);
        addValue("EqualMath", 180);
        addValue("NotEqualMath", 181);
        addValue("CornerTabs", 182);
        addValue("SquareTabs", 183);
        addValue("PlaqueTabs", 184);
        addValue("ChartX", 185);
        addValue("ChartStar", 186);
        // ChartPlus holds the highest code, 187.
        addValue("ChartPlus", 187);
    } 

}
