/*
 * Builds the name/value table that aoz registers: the constructor hands the enum and value classes
 * to its base and then makes twenty-four do__2 calls. Each call pairs a name with a value from 0
 * to 23. The names follow the order of aoz's int constants, so ChartArea gets 0 like CHART_AREA,
 * and HighLowLine gets 23 like HIGH_LOW_LINE.
 */
package com.aspose.slides;

final class ChartElementType extends com.aspose.slides.pa2137a2a.pbdb106a0.bo {
    ChartElementType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Values run consecutively from 0, so renumbering or reordering a pair here breaks its
        // match with the aoz constant at the same position.
        this.do__2("ChartArea", (long) (0));
        this.do__2("PlotArea", (long) (1));
        this.do__2("MajorGridLine", (long) (2));
        this.do__2("MinorGridLine", (long) (3));
        this.do__2("Axis", (long) (4));
        this.do__2("Floor", (long) (5));
        this.do__2("Walls", (long) (6));
        this.do__2("Marker", (long) (7));
        this.do__2("Series", (long) (8));
        this.do__2("ChartPoint", (long) (9));
        this.do__2("ChartTitle", (long) (10));
        this.do__2("AxisTitle", (long) (11));
        this.do__2("Legend", (long) (12));
        this.do__2("DataTable", (long) (13));
        this.do__2("DataLabel", (long) (14));
        this.do__2("DisplayUnit", (long) (15));
        this.do__2("UpBar", (long) (16));
        this.do__2("DownBar", (long) (17));
        this.do__2("ErrorBar", (long) (18));
        this.do__2("Trendline", (long) (19));
        this.do__2("SeriesLine", (long) (20));
        this.do__2("LeaderLine", (long) (21));
        this.do__2("DropLine", (long) (22));
        this.do__2("HighLowLine", (long) (23));
    }
}
