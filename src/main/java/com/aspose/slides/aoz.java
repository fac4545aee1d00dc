/*
 * Declares twenty-four int constants from 0 to 23. When the class is first initialized, it
 * registers a ChartElementType mapping with Enum.register. That mapping pairs each constant with a
 * name in order; for example CHART_AREA = 0 pairs with ChartArea, and HIGH_LOW_LINE = 23 with
 * HighLowLine. The private constructor prevents instances.
 */
package com.aspose.slides;

final class aoz extends com.aspose.ms.System.Enum {
    /**
     * Keep each value equal to the one ChartElementType registers for the matching name;
     * renumbering one side alone breaks the pairing.
     */
    public static final int CHART_AREA = 0;
    public static final int PLOT_AREA = 1;
    public static final int MAJOR_GRID_LINE = 2;
    public static final int MINOR_GRID_LINE = 3;
    public static final int AXIS = 4;
    public static final int FLOOR = 5;
    public static final int WALLS = 6;
    public static final int MARKER = 7;
    public static final int SERIES = 8;
    public static final int CHART_POINT = 9;
    public static final int CHART_TITLE = 10;
    public static final int AXIS_TITLE = 11;
    public static final int LEGEND = 12;
    public static final int DATA_TABLE = 13;
    public static final int DATA_LABEL = 14;
    public static final int DISPLAY_UNIT = 15;
    public static final int UP_BAR = 16;
    public static final int DOWN_BAR = 17;
    public static final int ERROR_BAR = 18;
    public static final int TRENDLINE = 19;
    public static final int SERIES_LINE = 20;
    public static final int LEADER_LINE = 21;
    public static final int DROP_LINE = 22;
    public static final int HIGH_LOW_LINE = 23;

    private aoz() {
    }

    static Class aozClass;
    static Class integerClass;

    static {

        {
            // Both cache fields start null, so on initialization each branch runs. The component
            // type of an empty array yields aoz.class and Integer.class for ChartElementType.
            Class enumClass = aozClass;
            if (enumClass == null) {
                enumClass = new aoz[0].getClass().getComponentType();
                aozClass = enumClass;
            }

            Class valueClass = integerClass;
            if (valueClass == null) {
                valueClass = new Integer[0].getClass().getComponentType();
                integerClass = valueClass;
            }

            // Register the name/value mapping for this enum.
            com.aspose.ms.System.Enum.register(new ChartElementType(enumClass, valueClass));
        }
    }
}
