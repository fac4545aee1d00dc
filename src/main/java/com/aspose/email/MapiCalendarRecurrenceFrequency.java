/*
 * Lists the recurrence frequencies as int constants: None is 0 and the others run from 0x200A to
 * 0x200D. The same names and values are registered with the enum helper so values map back to
 * names.
 */
package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
* Represents the frequencies at which recurring events can occur.
*
*/
public final class MapiCalendarRecurrenceFrequency extends Enum
{
    static
    {
        Enum.register(new Enum.SimpleEnum(MapiCalendarRecurrenceFrequency.class, Integer.class)
        {{ addConstant("None",0x0000L); addConstant("Daily",0x200AL); addConstant("Weekly",0x200BL); addConstant("Monthly",0x200CL); addConstant("Yearly",0x200DL);
        }});
    }

    private MapiCalendarRecurrenceFrequency() {}


    public static final int None = 0x0000;

    public static final int Daily = 0x200A;

    public static final int Weekly = 0x200B;

    public static final int Monthly = 0x200C;

    public static final int Yearly = 0x200D;
}
