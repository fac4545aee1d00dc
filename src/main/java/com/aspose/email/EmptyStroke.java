package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
 * An iCalendar recurrence rule (RFC 5545 RECUR): frequency, count or end, interval and the BY
 * parts. A count of 0 means none.
 */
class EmptyStroke
{
	private final String frequency;
	private final int count;
	private int interval = 1;
	private HatchPaint until;
	private final List<String> weekDays = new ArrayList<String>();
	private final List<Integer> monthDays = new ArrayList<Integer>();
	private final List<Integer> months = new ArrayList<Integer>();
	private final List<Integer> setPositions = new ArrayList<Integer>();

	EmptyStroke(String frequency, int count)
	{
		this.frequency = frequency;
		this.count = count;
	}

	void setInterval(int interval)
	{
		this.interval = interval;
	}

	int getInterval()
	{
		return interval;
	}

	void setUntil(HatchPaint until)
	{
		this.until = until;
	}

	List<String> getWeekDays()
	{
		return weekDays;
	}

	List<Integer> getMonthDays()
	{
		return monthDays;
	}

	List<Integer> getMonths()
	{
		return months;
	}

	List<Integer> getSetPositions()
	{
		return setPositions;
	}

	/**
	 * The rule's value text. UNTIL and COUNT must not both stand in a rule: an UNTIL wins.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("FREQ=").append(frequency);
		if (until != null)
			sb.append(";UNTIL=").append(until);
		else if (count > 0)
			sb.append(";COUNT=").append(count);
		if (interval > 1)
			sb.append(";INTERVAL=").append(interval);
		append(sb, "BYDAY", weekDays);
		append(sb, "BYMONTHDAY", monthDays);
		append(sb, "BYMONTH", months);
		append(sb, "BYSETPOS", setPositions);
		return sb.toString();
	}

	private static void append(StringBuilder sb, String name, List<?> values)
	{
		if (values.isEmpty())
			return;
		sb.append(';').append(name).append('=');
		for (int i = 0; i < values.size(); i++)
			sb.append(i > 0 ? "," : "").append(values.get(i));
	}
}
