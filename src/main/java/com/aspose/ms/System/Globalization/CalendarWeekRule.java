/*
 * Integer codes for the rule that decides which week counts as a year's first, numbered 0 to 2 and
 * registered by name for enum lookups.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.SerializableAttribute;

@SerializableAttribute
public final class CalendarWeekRule extends com.aspose.ms.System.Enum {
    public static final int FirstDay = 0;
    public static final int FirstFullWeek = 1;
    public static final int FirstFourDayWeek = 2;

    private CalendarWeekRule() {
    }

    static {
        // Each name is registered with the same value as its int constant, so the two must be
        // changed together.
        register(new SimpleEnum(CalendarWeekRule.class, Integer.class) {
            {
                a("FirstDay", 0L);
                a("FirstFullWeek", 1L);
                a("FirstFourDayWeek", 2L);
            }
        });
    }
}
