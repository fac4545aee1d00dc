/*
 * Builds the name-to-number table for a set of shape kinds. The constructor hands the enum and
 * value classes to the SimpleEnum base, then makes one addValue call per shape, pairing a fixed
 * name string with a long code. The table is filled in one pass at construction, and nothing else
 * in the class reads or changes it.
 */
package com.aspose.slides;

final class AutoShapeTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * The two classes go to the base constructor first, so the base is set up before any addValue
     * call adds to it.
     */
    AutoShapeTypeEnum(Class enumType, Class valueType) {
        super(enumType, valueType);
        // Unknown is given -1, the only negative code in the table.
        this.addValue("Unknown", -1L);
        // Codes are not assigned in call order: Parallelogram gets 7 before Diamond gets 4. An
        // edited line must keep its own number rather than follow its neighbour's.
        this.addValue("Parallelogram", 7L);
        this.addValue("Trapezoid", 8L);
        this.addValue("Diamond", 4L);
        // RoundedRectangle takes 2, while no entry takes 1 or 3, so the codes leave gaps and
        // cannot be read as dense indexes.
        this.addValue("RoundedRectangle", 2L);
        this.addValue("Octagon", 10L);
        this.addValue("IsoscelesTriangle", 5L);
        this.addValue("RightTriangle", 6L);
        this.addValue("Hexagon", 9L);
        this.addValue("Cross", 11L);
        this.addValue("RegularPentagon", 56L);
        this.addValue("Can", 22L);
        this.addValue("Cube", 16L);
        this.addValue("Bevel", 84L);
        this.addValue("FoldedCorner", 65L);
        this.addValue("SmileyFace", 96L);
        this.addValue("Donut", 23L);
        this.addValue("NoSymbol", 57L);
        this.addValue("BlockArc", 95L);
        this.addValue("Heart", 74L);
        this.addValue("LightningBolt", 73L);
        this.addValue("Sun", 183L);
        this.addValue("Moon", 184L);
        this.addValue("Arc", 19L);
        this.addValue("DoubleBracket", 185L);
        this.addValue("DoubleBrace", 186L);
        this.addValue("Plaque", 21L);
        this.addValue("LeftBracket", 85L);
        this.addValue("RightBracket", 86L);
        this.addValue("LeftBrace", 87L);
        this.addValue("RightBrace", 88L);
        // Arrow shapes are spread across the range: RightArrow is 13 but LeftArrow is 66, so
        // direction pairs do not share a block of numbers.
        this.addValue("RightArrow", 13L);
        this.addValue("LeftArrow", 66L);
        this.addValue("UpArrow", 68L);
        this.addValue("DownArrow", 67L);
        this.addValue("LeftRightArrow", 69L);
        this.addValue("UpDownArrow", 70L);
        this.addValue("QuadArrow", 76L);
        this.addValue("LeftRightUpArrow", 182L);
        this.addValue("BentArrow", 91L);
        this.addValue("UTurnArrow", 101L);
        this.addValue("LeftUpArrow", 89L);
        this.addValue("BentUpArrow", 90L);
        this.addValue("CurvedRightArrow", 102L);
        this.addValue("CurvedLeftArrow", 103L);
        this.addValue("CurvedUpArrow", 104L);
        this.addValue("CurvedDownArrow", 105L);
        this.addValue("StripedRightArrow", 93L);
        this.addValue("NotchedRightArrow", 94L);
        this.addValue("Pentagon", 15L);
        this.addValue("Chevron", 55L);
        this.addValue("RightArrowCallout", 78L);
        this.addValue("LeftArrowCallout", 77L);
        this.addValue("UpArrowCallout", 79L);
        this.addValue("DownArrowCallout", 80L);
        this.addValue("LeftRightArrowCallout", 81L);
        this.addValue("UpDownArrowCallout", 82L);
        this.addValue("QuadArrowCallout", 83L);
        this.addValue("CircularArrow", 99L);
        // Most flowchart codes run from 109 to 135, but the call order differs from the numeric
        // order. StoredData is 130 and Delay 135, while SequentialAccessStorage is 131, and
        // AlternateProcess and OffpageConnector sit apart at 176 and 177.
        this.addValue("FlowchartProcess", 109L);
        this.addValue("FlowchartAlternateProcess", 176L);
        this.addValue("FlowchartDecision", 110L);
        this.addValue("FlowchartData", 111L);
        this.addValue("FlowchartPredefinedProcess", 112L);
        this.addValue("FlowchartInternalStorage", 113L);
        this.addValue("FlowchartDocument", 114L);
        this.addValue("FlowchartMultidocument", 115L);
        this.addValue("FlowchartTerminator", 116L);
        this.addValue("FlowchartPreparation", 117L);
        this.addValue("FlowchartManualInput", 118L);
        this.addValue("FlowchartManualOperation", 119L);
        this.addValue("FlowchartConnector", 120L);
        this.addValue("FlowchartOffpageConnector", 177L);
        this.addValue("FlowchartCard", 121L);
        this.addValue("FlowchartPunchedTape", 122L);
        this.addValue("FlowchartSummingJunction", 123L);
        this.addValue("FlowchartOr", 124L);
        this.addValue("FlowchartCollate", 125L);
        this.addValue("FlowchartSort", 126L);
        this.addValue("FlowchartExtract", 127L);
        this.addValue("FlowchartMerge", 128L);
        this.addValue("FlowchartStoredData", 130L);
        this.addValue("FlowchartDelay", 135L);
        this.addValue("FlowchartSequentialAccessStorage", 131L);
        this.addValue("FlowchartMagneticDisk", 132L);
        this.addValue("FlowchartDirectAccessStorage", 133L);
        this.addValue("FlowchartDisplay", 134L);
        this.addValue("Explosion1", 71L);
        this.addValue("Explosion2", 72L);
        // Star names do not track their codes: Star4Point is 187 while Star5Point is 12.
        this.addValue("Star4Point", 187L);
        this.addValue("Star5Point", 12L);
        this.addValue("Star8Point", 58L);
        this.addValue("Star16Point", 59L);
        this.addValue("Star24Point", 92L);
        this.addValue("Star32Point", 60L);
        this.addValue("UpRibbon", 54L);
        this.addValue("DownRibbon", 53L);
        this.addValue("CurvedUpRibbon", 108L);
        this.addValue("CurvedDownRibbon", 107L);
        this.addValue("VerticalScroll", 97L);
        this.addValue("HorizontalScroll", 98L);
        this.addValue("Wave", 64L);
        this.addValue("DoubleWave", 188L);
        this.addValue("RectangularCallout", 61L);
        this.addValue("RoundedRectangularCallout", 62L);
        this.addValue("OvalCallout", 63L);
        this.addValue("CloudCallout", 106L);
        // In each line-callout family the first variant is out of step with the other three.
        // LineCallout1 is 180 while LineCallout2 to 4 are 47 to 49, and the AccentBar, NoBorder
        // and BorderandAccentBar families follow the same pattern with 179, 178 and 181.
        this.addValue("LineCallout1", 180L);
        this.addValue("LineCallout2", 47L);
        this.addValue("LineCallout3", 48L);
        this.addValue("LineCallout4", 49L);
        this.addValue("LineCallout1AccentBar", 179L);
        this.addValue("LineCallout2AccentBar", 44L);
        this.addValue("LineCallout3AccentBar", 45L);
        this.addValue("LineCallout4AccentBar", 46L);
        this.addValue("LineCallout1NoBorder", 178L);
        this.addValue("LineCallout2NoBorder", 41L);
        this.addValue("LineCallout3NoBorder", 42L);
        this.addValue("LineCallout4NoBorder", 43L);
        // Name strings are registered exactly as written, including the lowercase "and" in
        // BorderandAccentBar, so recasing one changes the registered name.
        this.addValue("LineCallout1BorderandAccentBar", 181L);
        this.addValue("LineCallout2BorderandAccentBar", 50L);
        this.addValue("LineCallout3BorderandAccentBar", 51L);
        this.addValue("LineCallout4BorderandAccentBar", 52L);
        // Action buttons hold 189 to 200, but ForwardorNext is 193 before BackorPrevious at 194,
        // and End at 195 comes before Beginning at 196.
        this.addValue("ActionButtonCustom", 189L);
        this.addValue("ActionButtonHome", 190L);
        this.addValue("ActionButtonHelp", 191L);
        this.addValue("ActionButtonInformation", 192L);
        this.addValue("ActionButtonBackorPrevious", 194L);
        this.addValue("ActionButtonForwardorNext", 193L);
        this.addValue("ActionButtonBeginning", 196L);
        this.addValue("ActionButtonEnd", 195L);
        this.addValue("ActionButtonReturn", 197L);
        this.addValue("ActionButtonDocument", 198L);
        this.addValue("ActionButtonSound", 199L);
        this.addValue("ActionButtonMovie", 200L);
        this.addValue("Balloon", 17L);
        this.addValue("Custom", 100L);
        // The nine connector variants take the contiguous run 32 to 40, from ConnectorStraight to
        // ConnectorCurveExtraLong.
        this.addValue("ConnectorStraight", 32L);
        this.addValue("ConnectorElbowShort", 33L);
        this.addValue("ConnectorElbow", 34L);
        this.addValue("ConnectorElbowLong", 35L);
        this.addValue("ConnectorElbowExtraLong", 36L);
        this.addValue("ConnectorCurveShort", 37L);
        this.addValue("ConnectorCurve", 38L);
        this.addValue("ConnectorCurveLong", 39L);
        this.addValue("ConnectorCurveExtraLong", 40L);
    }

}
