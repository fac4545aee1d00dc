package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
 * Plain enumeration: exactly one of the values 0 to 3 applies, never a combination.
 */
public final class MapiCalendarBusyStatus extends Enum {
    static
    {
        // The registered names and values must stay equal to the int constants below.
        Enum.register(new Enum.SimpleEnum(MapiCalendarBusyStatus.class, Integer.class)
        {{
            addConstant("Free",0L);addConstant("Tentative",1L);addConstant("Busy",2L);addConstant("OutOfOffice",3L);
        }});
    }

    private MapiCalendarBusyStatus() {}

    /**
     Available to be scheduled -for a meeting.
    */
    public static final int Free = 0;

    /**
     Provisionally scheduled - availability is noted on calendar in a distinctive format but does not prevent other users from scheduling a meeting.
    */
    public static final int Tentative = 1;

    /**
     Scheduled and available to be viewed.
    */
    public static final int Busy = 2;

    /**
     The time is blocked on the calendar by an Out of Office AutoReply - Unable to schedule a meeting.
    */
    public static final int OutOfOffice = 3;
}
