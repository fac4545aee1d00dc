/*
 * Names the recurrence pattern kinds as int constants and registers them with the enum helper. The
 * values do not follow declaration order: MonthEnd is 4 while MonthNth is 3, and the Hj kinds jump
 * to 0x0A through 0x0C. Code must compare against the constants instead of relying on order or
 * contiguity.
 */
package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
* Specifies the types of patterns for recurring calendar items.
*/
public final class MapiCalendarRecurrencePatternType extends Enum
{
    static
    {
        Enum.register(new Enum.SimpleEnum(MapiCalendarRecurrencePatternType.class, Integer.class)
        {{ addConstant("Day",0x00000000L); addConstant("Week",0x00000001L); addConstant("Month",0x00000002L); addConstant("MonthEnd",0x00000004L); addConstant("MonthNth",0x00000003L); addConstant("HjMonth",0x0000000AL); addConstant("HjMonthNth",0x0000000BL); addConstant("HjMonthEnd",0x0000000CL);
        }});
    }

    private MapiCalendarRecurrencePatternType() {}


    public static final int Day = 0x00000000;

    public static final int Week = 0x00000001;

    public static final int Month = 0x00000002;

    public static final int MonthEnd = 0x00000004;

    public static final int MonthNth = 0x00000003;

    public static final int HjMonth = 0x0000000A; //Hijri Month

    public static final int HjMonthNth = 0x0000000B;

    public static final int HjMonthEnd = 0x0000000C;
}
