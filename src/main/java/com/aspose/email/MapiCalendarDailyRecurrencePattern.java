package com.aspose.email;

/**
* 
* 
* Represents a daily recurrence pattern.
*/
public final class MapiCalendarDailyRecurrencePattern extends MapiCalendarRecurrencePattern
{

	public MapiCalendarDailyRecurrencePattern()
	{
		setFrequency(MapiCalendarRecurrenceFrequency.Daily);
	}
	
	@Override
	public long getPeriod()
	{
		// Period is stored in minutes and exposed in days: setPeriod(2) stores 2880 and
		// getPeriod() returns 2. Only the low 32 bits are used.
		return (period & 0xFFFFFFFFL) / 1440;
	}

	@Override
	public void setPeriod(long value)
	{
		period = (value & 0xFFFFFFFFL) * 1440; // # minutes in a day
	}
	
	/**
	 * Reads nothing; the daily pattern has no fields of its own.
	 */
	@Override
	void readPattern(com.aspose.ms.System.IO.BinaryReader reader)
	{

	}
	
	// <summary>
	// Converts pattern into CalDav RecurrenceRule.
	// </summary>
	@Override
	EmptyStroke toRecurrenceRule()
	{
		EmptyStroke rule = new EmptyStroke("DAILY", getRuleCount());
		// Interval is in days.
		rule.setInterval((int) (getPeriod() & 0xFFFFFFFFL));

		return rule;
	}
}
