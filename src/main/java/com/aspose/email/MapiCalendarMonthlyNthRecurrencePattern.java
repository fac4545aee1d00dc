package com.aspose.email;

/**
* Represents a pattern that generates a monthly or yearly recurring patterns that is based on a specific day of a calendar month.
*
*/
public final class MapiCalendarMonthlyNthRecurrencePattern extends MapiCalendarRecurrencePattern
{
    private int dayOfWeek;

    private int dayPosition;

    private int monthOfYear;

    public MapiCalendarMonthlyNthRecurrencePattern()
    {
        setFrequency(MapiCalendarRecurrenceFrequency.Monthly);
    }

    @Override
    public long getPeriod()
    {
        return period;
    }

    @Override
    public void setPeriod(long value)
    {
        period = value;
    }

    /**
     * Period is in months, and a multiple of 12 reports Yearly: 24 is Yearly and 3 is Monthly. A
     * period of 0 also reports Yearly.
     */
    @Override
    public int getFrequency()
    {
        // a period that is a multiple of 12 months is yearly
        return (period & 0xFFFFFFFFL) % 12 == 0 ? MapiCalendarRecurrenceFrequency.Yearly
                : MapiCalendarRecurrenceFrequency.Monthly;
    }

    //Gets or sets day or days of the week to which the pattern will be applied.
    public int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public void setDayOfWeek(int value)
    {
        dayOfWeek = value;
    }


    public int getDayPosition()
    {
        return dayPosition;
    }

    public void setDayPosition(int value)
    {
        dayPosition = value;
    }


    /**
     * Not set by readPattern: PatternReader sets it from the StartDate of a yearly pattern.
     */
    int getMonthOfYear()
    {
        return monthOfYear;
    }

    void setMonthOfYear(int monthOfYear)
    {
        this.monthOfYear = monthOfYear;
    }

    @Override
    void readPattern(com.aspose.ms.System.IO.BinaryReader reader)
    {
        // Layout: one byte of weekday bits, three skipped bytes, then a 32-bit position, 8 bytes
        // in all.
        dayOfWeek = ((int)reader.readByte() & 0xFF);
        reader.readBytes(3); // skip 3 bytes
        dayPosition = ((int)(reader.readUInt32() & 0xFFFFFFFFL));
    }


    // <summary>
    // Converts pattern into CalDav RecurrenceRule.
    // </summary>
    @Override
    EmptyStroke toRecurrenceRule()
    {
        // a period that is a multiple of 12 months is yearly
        EmptyStroke rule = new EmptyStroke((period & 0xFFFFFFFFL) % 12 == 0 ? "YEARLY"
                : "MONTHLY", getRuleCount());
        // Yearly intervals are counted in years, others in months: period 24 gives YEARLY with
        // interval 2, and period 5 gives MONTHLY with interval 5.
        rule.setInterval((int) ((period & 0xFFFFFFFFL) % 12 == 0 ? (period & 0xFFFFFFFFL) / 12 : (period & 0xFFFFFFFFL)));

        // Bits as in MapiCalendarDayOfWeek, 0x01 Sunday to 0x40 Saturday. A mask of 0x22 adds
        // MONDAY and FRIDAY, and bits above 0x40 are ignored.
        if ((dayOfWeek & 0x01) > 0)
        {
            rule.getWeekDays().add(DayFlags.SUNDAY);
        }

        if ((dayOfWeek & 0x02) > 0)
        {
            rule.getWeekDays().add(DayFlags.MONDAY);
        }

        if ((dayOfWeek & 0x04) > 0)
        {
            rule.getWeekDays().add(DayFlags.TUESDAY);
        }

        if ((dayOfWeek & 0x08) > 0)
        {
            rule.getWeekDays().add(DayFlags.WEDNESDAY);
        }

        if ((dayOfWeek & 0x10) > 0)
        {
            rule.getWeekDays().add(DayFlags.THURSDAY);
        }

        if ((dayOfWeek & 0x20) > 0)
        {
            rule.getWeekDays().add(DayFlags.FRIDAY);
        }

        if ((dayOfWeek & 0x40) > 0)
        {
            rule.getWeekDays().add(DayFlags.SATURDAY);
        }

        // A month of 0 adds no month to the rule.
        if (getMonthOfYear() != 0)
        {
            rule.getMonths().add(getMonthOfYear());
        }

        // Positions 1 to 4 map to the same set position and 5 maps to -1, the last one. Any other
        // value adds no position.
        switch (getDayPosition())
        {
            case 1:
                rule.getSetPositions().add(1);
                break;
            case 2:
                rule.getSetPositions().add(2);
                break;
            case 3:
                rule.getSetPositions().add(3);
                break;
            case 4:
                rule.getSetPositions().add(4);
                break;
            case 5:
                rule.getSetPositions().add(-1);
                break;
        }

        return rule;
    }
}
