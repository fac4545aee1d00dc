package com.aspose.slides;

/** :rst:class:`TickLabelPositionType` enum that specifies how the tick labels shall be drawn relative to the plot area.:rst: */
public final class TickLabelPositionType extends com.aspose.ms.System.Enum {
    /**
     * The private constructor means the class only carries constants and is never instantiated.
     */
    private TickLabelPositionType() {
    }

    /** The tick labels shall be drawn to the side of the axis closest to the highest set of values, and next to the axis.
 Specifies that the tick labels shall be drawn to the side of the axis closest to the highest set of values, and next to the axis. This setting is often used with both a major and minor tick marks value of Tick Mark Cross. The overall effect of this setting is that the axis passes through the plot area, offset by the specified tick labels in the chart; e.g. the cross axis is drawn with the plot area and not at the bottom of the plot area.*/
    public static final int High = 0;
    /** The tick labels shall be drawn to the side of the axis closest to the lowest set of values, and next to the axis.
 Specifies that the tick labels shall be drawn to the side of the axis closest to the lowest set of values, and next to the axis. This setting is often used with both a major and minor tick marks value of Tick Mark Cross. The overall effect of this setting is that the axis passes through the plot area, offset by the specified tick labels in the chart; e.g. the cross axis is drawn with the plot area and not at the bottom of the plot area.*/
    public static final int Low = 1;
    /** The tick labels shall be drawn in their default position next to the axis.
 Specifies that the tick labels shall be drawn in their default position next to the axis.*/
    public static final int NextTo = 2;
    /** The tick labels shall not be rendered in the chart.
 Specifies that the tick labels shall not be rendered in the chart.*/
    public static final int None = 3;
    /**
     * These are plain ints, not a Java enum, so nothing in the type limits a variable to them.
     * Only 0 to 3 have names here, in declaration order.
     */
    static Class enumType;
    static Class integerType;

    static {
        enumType = TickLabelPositionType.class;
        integerType = Integer.class;
        // Registration runs once on class load. It pairs this class with Integer, matching how the
        // constants are stored.
        com.aspose.ms.System.Enum.register(new bzd(TickLabelPositionType.class, Integer.class));
    }

}
