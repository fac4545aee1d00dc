/*
 * Fills the name table of a SimpleEnum: the constructor hands its enum and value classes to the
 * base constructor, then calls addValue once per name, giving fifty-five names long values counted
 * up from 0 in call order.
 */
package com.aspose.slides;

/**
 * Name table that JavaKeywordTokens registers from its static block, built with that class and
 * Integer's class. Values run from 0 to 54 with no gaps, one name each.
 */
final class SmartArtEnumType extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * Receives the JavaKeywordTokens class and Integer's class from that type's static block, and
     * keeps no fields of its own.
     */
    SmartArtEnumType(Class enumClass, Class valueClass) {
        // Java runs this base constructor before any statement below, so every addValue call acts
        // on a fully built base.
        super(enumClass, valueClass);
        // Entries 0 to 47 match the JavaKeywordTokens constants in both name and number, so
        // renumbering one list means renumbering the other.
        this.addValue("TextAlignment", 0L);
        this.addValue("AspectRatio", 1L);
        this.addValue("AutoTextRotation", 2L);
        this.addValue("BeginningPoints", 3L);
        this.addValue("BeginningArrowheadStyle", 4L);
        this.addValue("BendPoint", 5L);
        this.addValue("Breakpoint", 6L);
        this.addValue("BreakpointFixedValue", 7L);
        this.addValue("ChildAlignment", 8L);
        this.addValue("ChildDirection", 9L);
        this.addValue("ConnectionRoute", 10L);
        this.addValue("ContinueDirection", 11L);
        this.addValue("CenterShapeMapping", 12L);
        this.addValue("ConnectorDimension", 13L);
        this.addValue("DestinationNode", 14L);
        this.addValue("EndPoints", 15L);
        this.addValue("EndStyle", 16L);
        this.addValue("FallbackScale", 17L);
        this.addValue("FlowDirection", 18L);
        this.addValue("GrowDirection", 19L);
        this.addValue("HierarchyAlignment", 20L);
        this.addValue("HorizontalAlignment", 21L);
        this.addValue("LinearDirection", 22L);
        this.addValue("LineSpacingAfterChildrenParagraph", 23L);
        this.addValue("LineSpacingAfterParentParagraph", 24L);
        this.addValue("LineSpacingChildren", 25L);
        this.addValue("LineSpacingParent", 26L);
        this.addValue("NodeHorizontalAlignment", 27L);
        this.addValue("NodeVerticalAlignment", 28L);
        this.addValue("Offset", 29L);
        this.addValue("ParentTextLeftToRightAlignment", 30L);
        this.addValue("ParentTextRightToLeftAlignment", 31L);
        this.addValue("PyramidAccentBackgroundNode", 32L);
        this.addValue("PyramidAccentPosition", 33L);
        this.addValue("PyramidAccentTextMargin", 34L);
        this.addValue("PyramidAccentTextNode", 35L);
        this.addValue("PyramidLevelNode", 36L);
        this.addValue("RotationPath", 37L);
        this.addValue("RouteShortestDistance", 38L);
        this.addValue("SecondaryChildAlignment", 39L);
        this.addValue("SecondaryLinearDirection", 40L);
        this.addValue("ShapeTextLeftToRightAlignment", 41L);
        this.addValue("ShapeTextRightToLeftAlignment", 42L);
        this.addValue("SpanAngle", 43L);
        this.addValue("SourceNode", 44L);
        this.addValue("StartAngle", 45L);
        this.addValue("StartBulletsAtLevel", 46L);
        this.addValue("StartElement", 47L);
        // From 48 on the two lists part ways: here 48 to 54 are TextAnchorHorizontal through
        // VerticalAlignment, while the JavaKeywordTokens constants with those numbers are named
        // assert_, enum_, true_, false_, null_, identifier and eof.
        this.addValue("TextAnchorHorizontal", 48L);
        this.addValue("TextAnchorHorizontalWithChildren", 49L);
        this.addValue("TextAnchorVertical", 50L);
        this.addValue("TextAnchorVerticalWithChildren", 51L);
        this.addValue("TextBlockDirection", 52L);
        this.addValue("TextDirection", 53L);
        // VerticalAlignment at 54 pairs with eof, the highest JavaKeywordTokens constant; a
        // constant added there above 54 has no name in this table until a matching entry is added
        // here.
        this.addValue("VerticalAlignment", 54L);
    }
}
