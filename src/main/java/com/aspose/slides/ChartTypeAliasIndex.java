/*
 * Adds a fixed set of 73 chart type alias names to Enum.SimpleEnum, each bound to a long from 0 to
 * 72. The constructor only forwards its two Class arguments and then adds the constants in
 * ascending order. JavaTokenType's static block is where an instance is created and passed to
 * Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Holds no state of its own beyond what the addConstant calls store in Enum.SimpleEnum.
 */
final class ChartTypeAliasIndex extends Enum.SimpleEnum
{
    /**
     * tKey and tVal are passed straight to Enum.SimpleEnum; JavaTokenType's static block supplies
     * JavaTokenType and Integer.
     */
    ChartTypeAliasIndex(final Class tKey, final Class tVal) {
        super(tKey, tVal);
        // Values run from 0 with no gaps or repeats, so each name's value equals its position in
        // this list: Area is 0, and SurfaceContourWireframe, the last, is 72.
        this.addConstant("Area", 0L);
        this.addConstant("AreaStacked", 1L);
        this.addConstant("Area100PercentStacked", 2L);
        this.addConstant("Area3D", 3L);
        this.addConstant("Area3DStacked", 4L);
        this.addConstant("Area3D100PercentStacked", 5L);
        // The numbering here differs from ChartTypeNameIndex, where Area is 47 rather than 0 and
        // Pie is 26 rather than 44, so a value taken from one index does not name the same type in
        // the other.
        this.addConstant("Bar", 6L);
        this.addConstant("BarStacked", 7L);
        this.addConstant("Bar100PercentStacked", 8L);
        this.addConstant("Bar3DClustered", 9L);
        this.addConstant("Bar3DStacked", 10L);
        this.addConstant("Bar3D100PercentStacked", 11L);
        this.addConstant("Bubble", 12L);
        this.addConstant("Bubble3D", 13L);
        this.addConstant("Column", 14L);
        this.addConstant("ColumnStacked", 15L);
        this.addConstant("Column100PercentStacked", 16L);
        this.addConstant("Column3D", 17L);
        this.addConstant("Column3DClustered", 18L);
        this.addConstant("Column3DStacked", 19L);
        this.addConstant("Column3D100PercentStacked", 20L);
        this.addConstant("Cone", 21L);
        this.addConstant("ConeStacked", 22L);
        this.addConstant("Cone100PercentStacked", 23L);
        this.addConstant("ConicalBar", 24L);
        this.addConstant("ConicalBarStacked", 25L);
        this.addConstant("ConicalBar100PercentStacked", 26L);
        this.addConstant("ConicalColumn3D", 27L);
        this.addConstant("Cylinder", 28L);
        this.addConstant("CylinderStacked", 29L);
        this.addConstant("Cylinder100PercentStacked", 30L);
        this.addConstant("CylindricalBar", 31L);
        this.addConstant("CylindricalBarStacked", 32L);
        this.addConstant("CylindricalBar100PercentStacked", 33L);
        this.addConstant("CylindricalColumn3D", 34L);
        // Families appear in alphabetical order, and the values are literals, so adding an alias
        // mid-list means renumbering every later entry to keep the range contiguous.
        this.addConstant("Doughnut", 35L);
        this.addConstant("DoughnutExploded", 36L);
        this.addConstant("Line", 37L);
        this.addConstant("LineStacked", 38L);
        this.addConstant("Line100PercentStacked", 39L);
        this.addConstant("LineWithDataMarkers", 40L);
        this.addConstant("LineStackedWithDataMarkers", 41L);
        this.addConstant("Line100PercentStackedWithDataMarkers", 42L);
        this.addConstant("Line3D", 43L);
        this.addConstant("Pie", 44L);
        this.addConstant("Pie3D", 45L);
        this.addConstant("PiePie", 46L);
        this.addConstant("PieExploded", 47L);
        this.addConstant("Pie3DExploded", 48L);
        this.addConstant("PieBar", 49L);
        this.addConstant("Pyramid", 50L);
        this.addConstant("PyramidStacked", 51L);
        this.addConstant("Pyramid100PercentStacked", 52L);
        this.addConstant("PyramidBar", 53L);
        this.addConstant("PyramidBarStacked", 54L);
        this.addConstant("PyramidBar100PercentStacked", 55L);
        this.addConstant("PyramidColumn3D", 56L);
        this.addConstant("Radar", 57L);
        this.addConstant("RadarWithDataMarkers", 58L);
        this.addConstant("RadarFilled", 59L);
        this.addConstant("Scatter", 60L);
        this.addConstant("ScatterConnectedByCurvesWithDataMarker", 61L);
        this.addConstant("ScatterConnectedByCurvesWithoutDataMarker", 62L);
        this.addConstant("ScatterConnectedByLinesWithDataMarker", 63L);
        this.addConstant("ScatterConnectedByLinesWithoutDataMarker", 64L);
        // The four stock variants take 65 to 68, leaving 69 to 72 for the four surface variants.
        this.addConstant("StockHighLowClose", 65L);
        this.addConstant("StockOpenHighLowClose", 66L);
        this.addConstant("StockVolumeHighLowClose", 67L);
        this.addConstant("StockVolumeOpenHighLowClose", 68L);
        this.addConstant("Surface3D", 69L);
        this.addConstant("SurfaceWireframe3D", 70L);
        this.addConstant("SurfaceContour", 71L);
        this.addConstant("SurfaceContourWireframe", 72L);
    }
}
