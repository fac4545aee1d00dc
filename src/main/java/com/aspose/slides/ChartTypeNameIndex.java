/*
 * Defines a second fixed name table on Enum.SimpleEnum, binding 73 chart type names to longs 0 to
 * 72 in ascending order. The constructor forwards its two Class arguments and then adds every
 * constant. The names and their order differ from ChartTypeAliasIndex, so the two tables map the
 * same number to different types.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Holds no state of its own; all lookups rest on what addConstant stores in the base class.
 */
final class ChartTypeNameIndex extends Enum.SimpleEnum {
    /**
     * tKey and tVal are handed straight to Enum.SimpleEnum; this constructor only fills in the
     * constants.
     */
    ChartTypeNameIndex(Class tKey, Class tVal) {
        super(tKey, tVal);
        // Values are literals counting up from 0 with no gaps, so ClusteredColumn is 0 and the
        // last entry, FilledRadar, is 72; reordering or inserting a name means renumbering every
        // entry after it.
        addConstant("ClusteredColumn", 0L);
        addConstant("StackedColumn", 1L);
        addConstant("PercentsStackedColumn", 2L);
        addConstant("ClusteredColumn3D", 3L);
        addConstant("StackedColumn3D", 4L);
        addConstant("PercentsStackedColumn3D", 5L);
        addConstant("Column3D", 6L);
        // After the seven column entries 0 to 6, the cylinder, cone and pyramid groups take four
        // values each, ending at 18.
        addConstant("ClusteredCylinder", 7L);
        addConstant("StackedCylinder", 8L);
        addConstant("PercentsStackedCylinder", 9L);
        addConstant("Cylinder3D", 10L);
        addConstant("ClusteredCone", 11L);
        addConstant("StackedCone", 12L);
        addConstant("PercentsStackedCone", 13L);
        addConstant("Cone3D", 14L);
        addConstant("ClusteredPyramid", 15L);
        addConstant("StackedPyramid", 16L);
        addConstant("PercentsStackedPyramid", 17L);
        addConstant("Pyramid3D", 18L);
        addConstant("Line", 19L);
        addConstant("StackedLine", 20L);
        addConstant("PercentsStackedLine", 21L);
        addConstant("LineWithMarkers", 22L);
        addConstant("StackedLineWithMarkers", 23L);
        addConstant("PercentsStackedLineWithMarkers", 24L);
        addConstant("Line3D", 25L);
        addConstant("Pie", 26L);
        addConstant("Pie3D", 27L);
        addConstant("PieOfPie", 28L);
        addConstant("ExplodedPie", 29L);
        addConstant("ExplodedPie3D", 30L);
        addConstant("BarOfPie", 31L);
        // Bar entries run 32 to 37 but not in clustered, stacked, percent order:
        // PercentsStackedBar comes first at 32 and ClusteredBar sits at 34.
        addConstant("PercentsStackedBar", 32L);
        addConstant("ClusteredBar3D", 33L);
        addConstant("ClusteredBar", 34L);
        addConstant("StackedBar", 35L);
        addConstant("StackedBar3D", 36L);
        addConstant("PercentsStackedBar3D", 37L);
        addConstant("ClusteredHorizontalCylinder", 38L);
        addConstant("StackedHorizontalCylinder", 39L);
        addConstant("PercentsStackedHorizontalCylinder", 40L);
        addConstant("ClusteredHorizontalCone", 41L);
        addConstant("StackedHorizontalCone", 42L);
        addConstant("PercentsStackedHorizontalCone", 43L);
        addConstant("ClusteredHorizontalPyramid", 44L);
        addConstant("StackedHorizontalPyramid", 45L);
        addConstant("PercentsStackedHorizontalPyramid", 46L);
        addConstant("Area", 47L);
        addConstant("StackedArea", 48L);
        addConstant("PercentsStackedArea", 49L);
        addConstant("Area3D", 50L);
        addConstant("StackedArea3D", 51L);
        addConstant("PercentsStackedArea3D", 52L);
        // Scatter names take 53 to 57, the four stock names 58 to 61, and the surface and contour
        // names 62 to 65.
        addConstant("ScatterWithMarkers", 53L);
        addConstant("ScatterWithSmoothLinesAndMarkers", 54L);
        addConstant("ScatterWithSmoothLines", 55L);
        addConstant("ScatterWithStraightLinesAndMarkers", 56L);
        addConstant("ScatterWithStraightLines", 57L);
        addConstant("HighLowClose", 58L);
        addConstant("OpenHighLowCase", 59L);
        addConstant("VolumeHighLowCase", 60L);
        addConstant("VolumeOpenHighLowCase", 61L);
        addConstant("Surface3D", 62L);
        addConstant("WireframeSurface3D", 63L);
        addConstant("Contour", 64L);
        addConstant("WireframeContour", 65L);
        addConstant("Doughtnut", 66L);
        addConstant("ExplodedDoughtnut", 67L);
        addConstant("Bubble", 68L);
        addConstant("BubbleWith3D", 69L);
        addConstant("Radar", 70L);
        addConstant("RadarWithMarkers", 71L);
        addConstant("FilledRadar", 72L);
    }

}
