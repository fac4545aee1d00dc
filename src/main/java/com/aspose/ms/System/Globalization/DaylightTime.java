package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.TimeSpan;

/**
 Defines the period of daylight saving time.
*/
public class DaylightTime {


    private DateTime start;
    private DateTime end;
    private TimeSpan delta;

    /**
     @param start start time of daylight saving time change
     @param end end time of daylight saving time change
     @param delta delta by which the time changes when daylight saving time begins or ends
    */
    public DaylightTime(DateTime start, DateTime end, TimeSpan delta) {
        // Null arguments are checked in the order start, end, delta, so the message names the
        // first null one.
        if (start == null) {
            throw new NullPointerException("'start' was null.");
        } else {
            if (end == null) {
                throw new NullPointerException("'end' was null.");
            } else {
                if (delta == null) {
                    throw new NullPointerException("'delta' was null.");
                }
            }
        }

        // The values are stored as given, and the getters return these same references.
        this.start = start;
        this.end = end;
        this.delta = delta;
    }

    /**
     Returns the start time of the daylight saving time.

     @return the start time of the daylight saving time
    */

    public DateTime getStart() {
        return start;
    }

    /**
     Returns the end time of the daylight saving time.

     @return the end time of the daylight saving time
    */


    public DateTime getEnd() {
        return end;
    }

    /**
     Returns the amount by which the time changes during daylight saving time.

     @return the amount by which the time changes during daylight saving time
    */
    public TimeSpan getDelta() {
        return delta;
    }
}
