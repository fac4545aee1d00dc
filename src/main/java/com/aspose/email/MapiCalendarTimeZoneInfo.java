package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;

/**
 * One time zone rule: biases in minutes (UTC = local + bias) and the SYSTEMTIME dates that start
 * standard and daylight time (month 0: no daylight time; year 0: the day is the n-th weekday of
 * the month, 5 the last).
 */
public final class MapiCalendarTimeZoneInfo
{
	private int bias;
	private int standardBias;
	private int daylightBias;
	private final int[] standardDate = new int[8];
	private final int[] daylightDate = new int[8];

	public int getBias()
	{
		return bias;
	}

	public int getStandardBias()
	{
		return standardBias;
	}

	public int getDaylightBias()
	{
		return daylightBias;
	}

	/**
	 * A TimeZoneStruct: lBias, lStandardBias, lDaylightBias, wStandardYear, stStandardDate,
	 * wDaylightYear, stDaylightDate (48 bytes).
	 */
	static MapiCalendarTimeZoneInfo fromRuleBytes(byte[] data)
	{
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		MapiCalendarTimeZoneInfo info = new MapiCalendarTimeZoneInfo();
		info.bias = reader.readInt32();
		info.standardBias = reader.readInt32();
		info.daylightBias = reader.readInt32();
		reader.readUInt16();
		readSystemTime(reader, info.standardDate);
		reader.readUInt16();
		readSystemTime(reader, info.daylightDate);
		return info;
	}

	/**
	 * A TZRule of a time zone definition: version bytes, reserved, flags, wYear, 14 reserved
	 * bytes, then the biases and the two dates (66 bytes).
	 */
	static MapiCalendarTimeZoneInfo readFrom(BinaryReader reader)
	{
		MapiCalendarTimeZoneInfo info = new MapiCalendarTimeZoneInfo();
		reader.readBytes(8 + 14);
		info.bias = reader.readInt32();
		info.standardBias = reader.readInt32();
		info.daylightBias = reader.readInt32();
		readSystemTime(reader, info.standardDate);
		readSystemTime(reader, info.daylightDate);
		return info;
	}

	private static void readSystemTime(BinaryReader reader, int[] st)
	{
		for (int i = 0; i < 8; i++)
			st[i] = reader.readUInt16();
	}

	/**
	 * Whether the local time falls between the daylight start and the standard start of its year.
	 */
	boolean isDaylight(PaintSource localTime)
	{
		if (standardDate[1] == 0 || daylightDate[1] == 0)
			return false;
		DateTime t = localTime.getDateTime();
		long start = transition(daylightDate, t.getYear());
		long end = transition(standardDate, t.getYear());
		long ticks = t.getTicks();
		return start < end ? ticks >= start && ticks < end : ticks >= start || ticks < end;
	}

	private static long transition(int[] st, int year)
	{
		int month = st[1];
		int day = st[3];
		if (st[0] == 0)
		{
			int first = new DateTime(year, month, 1).getDayOfWeek();
			day = 1 + (st[2] - first + 7) % 7 + 7 * (st[3] - 1);
			while (day > DateTime.daysInMonth(year, month))
				day -= 7;
		}
		return new DateTime(year, month, day, st[4], st[5], st[6]).getTicks();
	}

	/**
	 * The rule as a VTIMEZONE with its STANDARD and (when it has one) DAYLIGHT part.
	 */
	VTimeZoneComponent getComponent()
	{
		VTimeZoneComponent tz = new VTimeZoneComponent();
		boolean daylight = standardDate[1] != 0 && daylightDate[1] != 0;
		tz.add(part("STANDARD", standardDate, -(bias + daylightBias), -(bias + standardBias), daylight));
		if (daylight)
			tz.add(part("DAYLIGHT", daylightDate, -(bias + standardBias), -(bias + daylightBias), true));
		return tz;
	}

	private static CalendarComponent part(String name, int[] st, int from, int to, boolean rule)
	{
		CalendarComponent c = new CalendarComponent(name);
		c.getProperties().add(new CalendarItem("DTSTART", String.format("1601%02d%02dT%02d%02d%02d",
				rule ? st[1] : 1, rule ? Math.min(st[3], 28) : 1, st[4], st[5], st[6])));
		c.getProperties().add(new CalendarItem("TZOFFSETFROM", offset(from)));
		c.getProperties().add(new CalendarItem("TZOFFSETTO", offset(to)));
		if (rule && st[0] == 0)
		{
			String[] days = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
			c.getProperties().add(new CalendarItem("RRULE", "FREQ=YEARLY;BYDAY=" + (st[3] == 5 ? -1 : st[3])
					+ days[st[2] % 7] + ";BYMONTH=" + st[1]));
		}
		return c;
	}

	private static String offset(int minutes)
	{
		int m = Math.abs(minutes);
		return String.format("%s%02d%02d", minutes < 0 ? "-" : "+", m / 60, m % 60);
	}
}
