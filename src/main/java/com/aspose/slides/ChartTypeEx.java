package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Describes a type of Chart.
 *
 */
final public class ChartTypeEx extends Enum {

    /**
     * Clustered column.
     *
     */
    public static final int ClusteredColumn = 0;
    /**
     * Stacked column.
     *
     */
    public static final int StackedColumn = 1;
    /**
     * Percents stacked column.
     *
     */
    public static final int PercentsStackedColumn = 2;
    /**
     * Clustered column 3D.
     *
     */
    public static final int ClusteredColumn3D = 3;
    /**
     * Stacked column 3D.
     *
     */
    public static final int StackedColumn3D = 4;
    /**
     * Percents stacked column 3D.
     *
     */
    public static final int PercentsStackedColumn3D = 5;
    /**
     * 3D column.
     *
     */
    public static final int Column3D = 6;
    /**
     * Clustered cylinder.
     *
     */
    public static final int ClusteredCylinder = 7;
    /**
     * Stacked cylinder.
     *
     */
    public static final int StackedCylinder = 8;
    /**
     * Percents stacked cylinder.
     *
     */
    public static final int PercentsStackedCylinder = 9;
    /**
     * 3D cylinder.
     *
     */
    public static final int Cylinder3D = 10;
    /**
     * Clustered cone.
     *
     */
    public static final int ClusteredCone = 11;
    /**
     * Stacked cone.
     *
     */
    public static final int StackedCone = 12;
    /**
     * Percents stacked cone.
     *
     */
    public static final int PercentsStackedCone = 13;
    /**
     * 3D cone.
     *
     */
    public static final int Cone3D = 14;
    /**
     * Clustered pyramid.
     *
     */
    public static final int ClusteredPyramid = 15;
    /**
     * Stacked pyramid.
     *
     */
    public static final int StackedPyramid = 16;
    /**
     * Percents stacked pyramid.
     *
     */
    public static final int PercentsStackedPyramid = 17;
    /**
     * 3D pyramid.
     *
     */
    public static final int Pyramid3D = 18;
    /**
     * Line.
     *
     */
    public static final int Line = 19;
    /**
     * Stacked line.
     *
     */
    public static final int StackedLine = 20;
    /**
     * Percents stacked line.
     *
     */
    public static final int PercentsStackedLine = 21;
    /**
     * Line with markers.
     *
     */
    public static final int LineWithMarkers = 22;
    /**
     * Stacked line with markers.
     *
     */
    public static final int StackedLineWithMarkers = 23;
    /**
     * Percents stacked line with markers.
     *
     */
    public static final int PercentsStackedLineWithMarkers = 24;
    /**
     * 3D line.
     *
     */
    public static final int Line3D = 25;
    /**
     * Pie.
     *
     */
    public static final int Pie = 26;
    /**
     * 3D pie.
     *
     */
    public static final int Pie3D = 27;
    /**
     * Pie of pie.
     *
     */
    public static final int PieOfPie = 28;
    /**
     * Exploded pie.
     *
     */
    public static final int ExplodedPie = 29;
    /**
     * Exploded 3D pie.
     *
     */
    public static final int ExplodedPie3D = 30;
    /**
     * Bar of pie.
     *
     */
    public static final int BarOfPie = 31;
    /**
     * Percents stacked bar.
     *
     */
    public static final int PercentsStackedBar = 32;
    /**
     * Clustered bar 3D.
     *
     */
    public static final int ClusteredBar3D = 33;
    /**
     * Clustered bar.
     *
     */
    public static final int ClusteredBar = 34;
    /**
     * Stacked bar.
     *
     */
    public static final int StackedBar = 35;
    /**
     * Stacked bar 3D.
     *
     */
    public static final int StackedBar3D = 36;
    /**
     * Percents stacked bar 3D.
     *
     */
    public static final int PercentsStackedBar3D = 37;
    /**
     * Clustered horizontal cylinder.
     *
     */
    public static final int ClusteredHorizontalCylinder = 38;
    /**
     * Stacked horizontal cylinder.
     *
     */
    public static final int StackedHorizontalCylinder = 39;
    /**
     * Percents stacked horizontal cylinder.
     *
     */
    public static final int PercentsStackedHorizontalCylinder = 40;
    /**
     * Clusterd horizontal cone.
     *
     */
    public static final int ClusteredHorizontalCone = 41;
    /**
     * Stacked horizontal cone.
     *
     */
    public static final int StackedHorizontalCone = 42;
    /**
     * Percents stacked horizontal cone.
     *
     */
    public static final int PercentsStackedHorizontalCone = 43;
    /**
     * Clustered horizontal pyramid.
     *
     */
    public static final int ClusteredHorizontalPyramid = 44;
    /**
     * Stacked horizontal pyramid.
     *
     */
    public static final int StackedHorizontalPyramid = 45;
    /**
     * Percents stacked horizontal pyramid.
     *
     */
    public static final int PercentsStackedHorizontalPyramid = 46;
    /**
     * Area.
     *
     */
    public static final int Area = 47;
    /**
     * Stacked area.
     *
     */
    public static final int StackedArea = 48;
    /**
     * Percents stacked area.
     *
     */
    public static final int PercentsStackedArea = 49;
    /**
     * Area 3D.
     *
     */
    public static final int Area3D = 50;
    /**
     * Stacked area 3D.
     *
     */
    public static final int StackedArea3D = 51;
    /**
     * Percents stacked area 3D.
     *
     */
    public static final int PercentsStackedArea3D = 52;
    /**
     * Scatter with markers.
     *
     */
    public static final int ScatterWithMarkers = 53;
    /**
     * Scatter with smooth lines and markers.
     *
     */
    public static final int ScatterWithSmoothLinesAndMarkers = 54;
    /**
     * Scatter with smooth lines.
     *
     */
    public static final int ScatterWithSmoothLines = 55;
    /**
     * Scatter with straight lines and markers.
     *
     */
    public static final int ScatterWithStraightLinesAndMarkers = 56;
    /**
     * Scatter with straight lines.
     *
     */
    public static final int ScatterWithStraightLines = 57;
    /**
     * High-low close.
     *
     */
    public static final int HighLowClose = 58;
    /**
     * Open high-low case.
     *
     */
    public static final int OpenHighLowCase = 59;
    /**
     * Volume high-low case.
     *
     */
    public static final int VolumeHighLowCase = 60;
    /**
     * Volume open high-low case.
     *
     */
    public static final int VolumeOpenHighLowCase = 61;
    /**
     * Surface 3D.
     *
     */
    public static final int Surface3D = 62;
    /**
     * Wireframe surface 3D.
     *
     */
    public static final int WireframeSurface3D = 63;
    /**
     * Contour.
     *
     */
    public static final int Contour = 64;
    /**
     * Wireframe contour.
     *
     */
    public static final int WireframeContour = 65;
    /**
     * Doughtnut.
     *
     */
    public static final int Doughtnut = 66;
    /**
     * Exploded doughtnut.
     *
     */
    public static final int ExplodedDoughtnut = 67;
    /**
     * Bubble.
     *
     */
    public static final int Bubble = 68;
    /**
     * Bubble with three-dimensional effect.
     *
     */
    public static final int BubbleWith3D = 69;
    /**
     * Radar.
     *
     */
    public static final int Radar = 70;
    /**
     * Radar with markers.
     *
     */
    public static final int RadarWithMarkers = 71;
    /**
     * Filled radar.
     *
     */
    public static final int FilledRadar = 72;


    // private constructor
    private ChartTypeEx() {
    }

    /**
     * Both fields start null, so each null check below is true when the class is first
     * initialized.
     */
    static Class enumClass;
    static Class valueClass;

    static {
        {
            if (enumClass == null) {
                // The component type of a ChartTypeEx[] is ChartTypeEx.class, so enumClass becomes
                // this class.
                Class c = (new ChartTypeEx[0]).getClass().getComponentType();
                enumClass = c;
            }
            if (valueClass == null) {
                // This yields Integer.class, the boxed type, which matches the int constants
                // declared above.
                Class c = (new Integer[0]).getClass().getComponentType();
                valueClass = c;
            }
            // Registration runs once, during class initialization. Reading a constant such as
            // ChartTypeEx.Pie does not run it, because static final int constants are inlined
            // where they are used. Only touching the class itself, for example calling an Enum
            // method through it, triggers this block. The constants run from 0 to 72 without gaps.
            // They are not sorted by family: the bar types start at 32 with PercentsStackedBar,
            // and ClusteredBar is 34.
            register(new ChartTypeNameIndex(enumClass, valueClass));
        }
    }
}
