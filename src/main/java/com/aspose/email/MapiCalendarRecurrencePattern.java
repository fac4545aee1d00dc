/*
 * Abstract base for recurrence patterns. It keeps the settings shared by every pattern plus a list
 * of recurrence items. Each subclass decides how period is stored, how its own fields are read
 * from binary data and how it becomes a recurrence rule. Subclasses set frequency in their
 * constructors, and the monthly ones override getFrequency to derive it from period.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
* 
* 
* Represents recurring events.
*/
public abstract class MapiCalendarRecurrencePattern
{
    /**
     * The unit depends on the subclass. Daily stores minutes, so setPeriod(2) stores 2880, while
     * the monthly patterns store months directly.
     */
    protected long period;
    public abstract long getPeriod();

    public abstract void setPeriod(long value);

    private int frequency;

    public int getFrequency()
    {
        return frequency;
    }

    protected void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }

    private int weekStartDay;

    public int getWeekStartDay()
    {
        return weekStartDay;
    }

    public void setWeekStartDay(int value)
    {
        weekStartDay = value;
    }

    private long occurrenceCount;

    public long getOccurrenceCount()
    {
        return occurrenceCount;
    }

    public void setOccurrenceCount(long value)
    {
        occurrenceCount = value;
    }


    private int patternType;

    public int getPatternType()
    {
        return patternType;
    }

    public void setPatternType(int value)
    {
        patternType = value;
    }

    private int calendarType;

    public int getCalendarType()
    {
        return calendarType;
    }

    public void setCalendarType(int value)
    {
        calendarType = value;
    }

    private int endType;

    public int getEndType()
    {
        return endType;
    }

    public void setEndType(int value)
    {
        endType = value;
    }

    /**
     * This is a raw list that starts empty. MapiCalendarEventRecurrence reads its entries as
     * RecurrenceItem and applies one to each matching embedded appointment.
     */
    private List items;

    List getItems()
    {
        return items;
    }

    abstract void readPattern(com.aspose.ms.System.IO.BinaryReader reader);

    abstract EmptyStroke toRecurrenceRule();

    /**
     * The rule's COUNT: the occurrence count of a pattern that ends after it, else 0 (none).
     */
    int getRuleCount()
    {
        // Example: EndAfterNOccurrences with a count of 10 gives COUNT 10, and any other end type
        // gives 0. The mask treats the count as unsigned 32-bit before the int cast.
        return endType == MapiCalendarRecurrenceEndType.EndAfterNOccurrences ? (int) (getOccurrenceCount() & 0xFFFFFFFFL) : 0;
    }

    public MapiCalendarRecurrencePattern()
    {
        items = new ArrayList();
    }

}
