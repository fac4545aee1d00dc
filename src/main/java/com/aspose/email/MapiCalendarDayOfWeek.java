/*
 * Defines the seven days as single-bit flags, from Sunday at 0x01 up to Saturday at 0x40.
 * Registering them as a flagged enum lets several days combine into one int. The monthly nth
 * pattern tests these same bits when it builds its rule.
 */
package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
* Represents a day of the week.
*
*/
public final class MapiCalendarDayOfWeek extends Enum
{
    static
    {
        Enum.register(new Enum.FlaggedEnum(MapiCalendarDayOfWeek.class, Integer.class) {{
            addConstant("Saturday",0x00000040L);addConstant("Friday",0x00000020L);addConstant("Thursday",0x00000010L);addConstant("Wednesday",0x00000008L);addConstant("Tuesday",0x00000004L);addConstant("Monday",0x00000002L);addConstant("Sunday",0x00000001L);
        }});
    }

    private MapiCalendarDayOfWeek() {}


    public static final int Saturday = 0x00000040;

    public static final int Friday = 0x00000020;

    public static final int Thursday = 0x00000010;

    public static final int Wednesday = 0x00000008;

    public static final int Tuesday = 0x00000004;

    public static final int Monday = 0x00000002;

    public static final int Sunday = 0x00000001;
}
