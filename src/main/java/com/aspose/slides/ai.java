/*
 * Builds a simple enumeration of layout parameter names in its constructor, registering each
 * through do__2 with an explicit long value from 0 to 54, fifty-five entries in all, each value
 * one more than the line before.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class ai extends SimpleEnum
{
    /**
     * Both Class arguments go straight to the SimpleEnum constructor before any name is
     * registered, so the base is set up before do__2 runs.
     */
    ai(final Class class1, final Class class2) {
        super(class1, class2);
        // Values are positional rather than alphabetical: TextAlignment takes 0 ahead of every
        // other name, and an entry appended at the end would take 55 to keep the run gapless.
        this.do__2("TextAlignment", 0L);
        this.do__2("AspectRatio", 1L);
        this.do__2("AutoTextRotation", 2L);
        this.do__2("BeginningPoints", 3L);
        this.do__2("BeginningArrowheadStyle", 4L);
        this.do__2("BendPoint", 5L);
        this.do__2("Breakpoint", 6L);
        this.do__2("BreakpointFixedValue", 7L);
        this.do__2("ChildAlignment", 8L);
        this.do__2("ChildDirection", 9L);
        this.do__2("ConnectionRoute", 10L);
        this.do__2("ContinueDirection", 11L);
        // CenterShapeMapping sits at 12 after ContinueDirection at 11, and SpanAngle at 43
        // precedes SourceNode at 44, so code that matches on these numbers must not assume
        // alphabetical order.
        this.do__2("CenterShapeMapping", 12L);
        this.do__2("ConnectorDimension", 13L);
        this.do__2("DestinationNode", 14L);
        this.do__2("EndPoints", 15L);
        this.do__2("EndStyle", 16L);
        this.do__2("FallbackScale", 17L);
        this.do__2("FlowDirection", 18L);
        this.do__2("GrowDirection", 19L);
        this.do__2("HierarchyAlignment", 20L);
        this.do__2("HorizontalAlignment", 21L);
        this.do__2("LinearDirection", 22L);
        this.do__2("LineSpacingAfterChildrenParagraph", 23L);
        this.do__2("LineSpacingAfterParentParagraph", 24L);
        this.do__2("LineSpacingChildren", 25L);
        this.do__2("LineSpacingParent", 26L);
        this.do__2("NodeHorizontalAlignment", 27L);
        this.do__2("NodeVerticalAlignment", 28L);
        this.do__2("Offset", 29L);
        this.do__2("ParentTextLeftToRightAlignment", 30L);
        this.do__2("ParentTextRightToLeftAlignment", 31L);
        this.do__2("PyramidAccentBackgroundNode", 32L);
        this.do__2("PyramidAccentPosition", 33L);
        this.do__2("PyramidAccentTextMargin", 34L);
        this.do__2("PyramidAccentTextNode", 35L);
        this.do__2("PyramidLevelNode", 36L);
        this.do__2("RotationPath", 37L);
        this.do__2("RouteShortestDistance", 38L);
        this.do__2("SecondaryChildAlignment", 39L);
        this.do__2("SecondaryLinearDirection", 40L);
        this.do__2("ShapeTextLeftToRightAlignment", 41L);
        this.do__2("ShapeTextRightToLeftAlignment", 42L);
        this.do__2("SpanAngle", 43L);
        this.do__2("SourceNode", 44L);
        this.do__2("StartAngle", 45L);
        this.do__2("StartBulletsAtLevel", 46L);
        this.do__2("StartElement", 47L);
        this.do__2("TextAnchorHorizontal", 48L);
        this.do__2("TextAnchorHorizontalWithChildren", 49L);
        this.do__2("TextAnchorVertical", 50L);
        this.do__2("TextAnchorVerticalWithChildren", 51L);
        this.do__2("TextBlockDirection", 52L);
        this.do__2("TextDirection", 53L);
        this.do__2("VerticalAlignment", 54L);
    }
}
