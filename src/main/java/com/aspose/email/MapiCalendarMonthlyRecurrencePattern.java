package com.aspose.email;

/**
* Represents a pattern that generates a monthly or yearly recurring patterns that is based on a specific day of the month.
*
*/
public final class MapiCalendarMonthlyRecurrencePattern extends MapiCalendarRecurrencePattern
{
    public MapiCalendarMonthlyRecurrencePattern()
    {
        setFrequency(MapiCalendarRecurrenceFrequency.Monthly);
    }

    /**
     * Period is in months: 12 or 36 reports Yearly and 2 reports Monthly. A period of 0 also
     * reports Yearly.
     */
    @Override
    public int getFrequency()
    {
        // a period that is a multiple of 12 months is yearly
        return (period & 0xFFFFFFFFL) % 12 == 0 ? MapiCalendarRecurrenceFrequency.Yearly
                : MapiCalendarRecurrenceFrequency.Monthly;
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

    private long day;

    public long getDay()
    {
        return day;
    }

    public void setDay(long value)
    {
        day = value;
    }

    @Override
    void readPattern(com.aspose.ms.System.IO.BinaryReader reader)
    {
        // The only field of its own is a 32-bit day of the month.
        day = reader.readUInt32();
    }


    // <summary>
    // Converts pattern into CalDav RecurrenceRule.
    // </summary>
    @Override
    EmptyStroke toRecurrenceRule()
    {
        EmptyStroke rule = new EmptyStroke((period & 0xFFFFFFFFL) % 12 == 0
                ? "YEARLY" : "MONTHLY", getRuleCount());
        // Period 12 gives YEARLY with interval 1, and period 2 gives MONTHLY with interval 2.
        rule.setInterval((int) ((period & 0xFFFFFFFFL) % 12 == 0 ? (period & 0xFFFFFFFFL) / 12 : (period & 0xFFFFFFFFL)));
        // The day is added without a range check. Values of 2^31 or more turn negative in the int
        // cast.
        rule.getMonthDays().add((int) (day & 0xFFFFFFFFL));


        return rule;
    }
}
