/*
 * Integer codes for the kinds of calendar algorithm, from 0 for Unknown through 3 for lunisolar,
 * registered under their names with the shared enum support.
 */
package com.aspose.ms.System.Globalization;

public final class CalendarAlgorithmType extends com.aspose.ms.System.Enum {
    /**
     * 0 = 0x00000000
     */
    public static final int Unknown = 0;

    /**
     * 1 = 0x00000001
     */
    public static final int SolarCalendar = 1;

    /**
     * 2 = 0x00000002
     */
    public static final int LunarCalendar = 2;

    /**
     * 3 = 0x00000003
     */
    public static final int LunisolarCalendar = 3;

    /**
     * The private constructor keeps the class as a holder of constants only.
     */
    private CalendarAlgorithmType() {

    }

    static {
        // Each name is registered with the same number as its constant, widened to a long.
        register(new SimpleEnum(CalendarAlgorithmType.class, Integer.class) {
            {
                a("Unknown", 0L);
                a("SolarCalendar", 1L);
                a("LunarCalendar", 2L);
                a("LunisolarCalendar", 3L);
            }
        });
    }
}
