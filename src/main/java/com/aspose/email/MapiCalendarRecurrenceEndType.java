package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
* Represents various ways to end a recurring series of events.
*
*/
public final class MapiCalendarRecurrenceEndType extends Enum
{
    /**
     * The end types are 0x2021 to 0x2023, not 1 to 3, and None is 0. In writeRecurrence only
     * EndAfterDate adds an UNTIL.
     */
    static
    {
        Enum.register(new Enum.SimpleEnum(MapiCalendarRecurrenceEndType.class, Integer.class)
        {{ addConstant("None",0x0000L); addConstant("EndAfterDate",0x2021L); addConstant("EndAfterNOccurrences",0x2022L); addConstant("NeverEnd",0x2023L);
        }});
    }

    private MapiCalendarRecurrenceEndType() {}

    //No end date is specified.
    public static final int None = 0x0000;

    //The recurrence ends after a certain date.
    public static final int EndAfterDate = 0x2021;

    //The recurrence ends after a certain number of occurrences.
    public static final int EndAfterNOccurrences = 0x2022;

    //The recurrence never ends.
    public static final int NeverEnd = 0x2023;
}
