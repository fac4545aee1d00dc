/*
 * Holds a date and time as a tick count and a kind, and derives its calendar fields from the ticks
 * with arithmetic over 400-, 100-, 4- and 1-year cycles. Arithmetic, comparison and equality use
 * only the ticks; the kind takes part in time-zone conversion, FILETIME, OLE, binary and
 * java.util.Date conversion, and in formatting. Local conversions use the JVM's default TimeZone.
 * The nested DateTimeText expands standard format letters to patterns, writes a value by pattern,
 * and reads text back by pattern. Reading tries the culture's patterns first and then a fixed list
 * of common forms. The values behave as copies: Clone and CloneTo copy both fields.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.DateTimeFormatInfo;

import java.util.Date;
import java.util.TimeZone;

/**
 * A date and time of the proleptic Gregorian calendar, held as ticks (100 ns) since 0001-01-01
 * 00:00 and a kind: 0 Unspecified, 1 Utc, 2 Local. Days of the week run 0 Sunday to 6 Saturday.
 */
public final class DateTime extends ValueType<DateTime> implements Comparable<DateTime>, IFormattable
{
	/**
	 * A tick is 100 ns, so one millisecond is 10000 ticks; each larger unit is built from the one
	 * before it.
	 */
	public static final long TicksPerMillisecond = 10000L;
	public static final long TicksPerSecond = TicksPerMillisecond * 1000;
	public static final long TicksPerMinute = TicksPerSecond * 60;
	public static final long TicksPerHour = TicksPerMinute * 60;
	public static final long TicksPerDay = TicksPerHour * 24;
	/**
	 * 3652059 is the number of days from 0001-01-01 to 10000-01-01, so MaxTicks is the last tick
	 * of 9999-12-31.
	 */
	private static final long MaxTicks = 3652059L * TicksPerDay - 1;
	/** Ticks at 1970-01-01 00:00. */
	static final long UnixEpochTicks = 719162L * TicksPerDay;
	/** Ticks at 1601-01-01 00:00, where FILETIME starts. */
	private static final long FileTimeOffset = 584388L * TicksPerDay;
	/** Ticks at 1899-12-30 00:00, where OLE Automation dates start. */
	private static final long OADateOffset = 693593L * TicksPerDay;
	/**
	 * The entry at index m counts the days before month m+1, so neighbouring entries differ by a
	 * month's length; for example DaysToMonth365[2] - DaysToMonth365[1] = 59 - 31 = 28 days for
	 * February.
	 */
	private static final int[] DaysToMonth365 = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365 };
	private static final int[] DaysToMonth366 = { 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366 };

	/**
	 * MinValue is tick 0 with the Unspecified kind.
	 */
	public static final DateTime MinValue = new DateTime(0L, 0);
	public static final DateTime MaxValue = new DateTime(MaxTicks, 0);

	private long ticks;
	private int kind;

	/**
	 * Leaves ticks and kind at 0, the same value as MinValue; Clone starts from this.
	 */
	public DateTime()
	{
	}

	public DateTime(long ticks)
	{
		this(ticks, 0);
	}

	/**
	 * Every constructor ends here, so every instance has ticks in 0..MaxTicks and a kind in 0..2.
	 */
	public DateTime(long ticks, int kind)
	{
		if (ticks < 0 || ticks > MaxTicks)
			throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
		if (kind < 0 || kind > 2)
			throw new ArgumentException("Invalid DateTimeKind value.", "kind");
		this.ticks = ticks;
		this.kind = kind;
	}

	public DateTime(int year, int month, int day)
	{
		this(dateToTicks(year, month, day), 0);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second), 0);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
	{
		this(year, month, day, hour, minute, second, millisecond, 0);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int kind)
	{
		// The millisecond is checked on its own because timeToTicks covers only hours, minutes and
		// seconds.
		this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + checkMillisecond(millisecond) * TicksPerMillisecond, kind);
	}

	private static long checkMillisecond(int millisecond)
	{
		if (millisecond < 0 || millisecond >= 1000)
			throw new ArgumentOutOfRangeException("millisecond");
		return millisecond;
	}

	/**
	 * Counts the days before the year from its leap days, then adds the days before the month and
	 * the day. For example, 2000-03-01 gives y = 1999, 1999*365 + 499 - 19 + 4 = 730119, plus 60
	 * (leap table) plus 0 = 730179 days.
	 */
	private static long dateToTicks(int year, int month, int day)
	{
		if (year < 1 || year > 9999 || month < 1 || month > 12)
			throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
		int[] days = isLeapYear(year) ? DaysToMonth366 : DaysToMonth365;
		if (day < 1 || day > days[month] - days[month - 1])
			throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
		int y = year - 1;
		long n = y * 365L + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
		return n * TicksPerDay;
	}

	private static long timeToTicks(int hour, int minute, int second)
	{
		if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60)
			throw new ArgumentOutOfRangeException(null, "Hour, Minute, and Second parameters describe an un-representable DateTime.");
		// The sum is taken in long so that the tick product cannot overflow int.
		return (hour * 3600L + minute * 60L + second) * TicksPerSecond;
	}

	public static boolean isLeapYear(int year)
	{
		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");
		// Under the Gregorian rule, 1900 is not a leap year and 2000 is.
		return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
	}

	public static int daysInMonth(int year, int month)
	{
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");
		int[] days = isLeapYear(year) ? DaysToMonth366 : DaysToMonth365;
		return days[month] - days[month - 1];
	}

	/** part: 0 year, 1 day of year, 2 month, 3 day. */
	private int getDatePart(int part)
	{
		// Strips whole 400-year (146097 days), 100-year (36524) and 4-year (1461) cycles, then
		// single years. Tracing 730179 days: y400 = 4, leaving 145791; y100 = 3, leaving 36219; y4
		// = 24, leaving 1155; y1 = 3, leaving 60. That gives year 1600+300+96+3+1 = 2000 and day
		// of year 61.
		int n = (int) (ticks / TicksPerDay);
		int y400 = n / 146097;
		n -= y400 * 146097;
		int y100 = n / 36524;
		// A quotient of 4 happens only on the last day of a 400-year cycle, which belongs to the
		// fourth century, so it is clamped to 3.
		if (y100 == 4)
			y100 = 3;
		n -= y100 * 36524;
		int y4 = n / 1461;
		n -= y4 * 1461;
		int y1 = n / 365;
		// The same clamp applies to y1: a quotient of 4 happens only on December 31 of a leap
		// year.
		if (y1 == 4)
			y1 = 3;
		if (part == 0)
			return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
		n -= y1 * 365;
		if (part == 1)
			return n + 1;
		// The fourth year of a 4-year cycle is a leap year, except at the end of a century (y4 ==
		// 24), where it is a leap year only in the 400th year (y100 == 3).
		int[] days = (y1 == 3 && (y4 != 24 || y100 == 3)) ? DaysToMonth366 : DaysToMonth365;
		// No month is longer than 31 days, so n/32 + 1 never overshoots the month; the loop then
		// walks forward. For n = 60 in a leap year it starts at 2, and because days[2] = 60 it
		// steps to month 3, giving day 60 - 60 + 1 = 1.
		int m = (n >> 5) + 1;
		while (n >= days[m])
			m++;
		if (part == 2)
			return m;
		return n - days[m - 1] + 1;
	}

	public long getTicks()
	{
		return ticks;
	}

	public int getKind()
	{
		return kind;
	}

	public int getYear()
	{
		return getDatePart(0);
	}

	public int getMonth()
	{
		return getDatePart(2);
	}

	public int getDay()
	{
		return getDatePart(3);
	}

	public int getDayOfYear()
	{
		return getDatePart(1);
	}

	/** 0 Sunday .. 6 Saturday. */
	public int getDayOfWeek()
	{
		// Day 0 (0001-01-01) was a Monday, so adding 1 before the modulo maps it to 1.
		return (int) ((ticks / TicksPerDay + 1) % 7);
	}

	public int getHour()
	{
		return (int) ((ticks / TicksPerHour) % 24);
	}

	public int getMinute()
	{
		return (int) ((ticks / TicksPerMinute) % 60);
	}

	public int getSecond()
	{
		return (int) ((ticks / TicksPerSecond) % 60);
	}

	public int getMillisecond()
	{
		return (int) ((ticks / TicksPerMillisecond) % 1000);
	}

	public DateTime getDate()
	{
		// Drops the time of day and keeps the kind.
		return new DateTime(ticks - ticks % TicksPerDay, kind);
	}

	public TimeSpan getTimeOfDay()
	{
		return new TimeSpan(ticks % TicksPerDay);
	}

	public static DateTime getNow()
	{
		return getUtcNow().toLocalTime();
	}

	public static DateTime getUtcNow()
	{
		// The current time has millisecond resolution only, and is marked Utc.
		return new DateTime(UnixEpochTicks + System.currentTimeMillis() * TicksPerMillisecond, 1);
	}

	public static DateTime getToday()
	{
		// Today is the local date at midnight, with the Local kind.
		return getNow().getDate();
	}

	public static DateTime specifyKind(DateTime value, int kind)
	{
		// Keeps the same instant of ticks and only relabels the kind.
		return new DateTime(value.ticks, kind);
	}

	// ---- arithmetic ----

	public DateTime addTicks(long value)
	{
		// The result must stay in 0..MaxTicks, otherwise ArgumentOutOfRangeException is thrown;
		// the kind is kept.
		long t = ticks + value;
		if (t < 0 || t > MaxTicks)
			throw new ArgumentOutOfRangeException("value", "The added or subtracted value results in an un-representable DateTime.");
		return new DateTime(t, kind);
	}

	private DateTime add(double value, int scale)
	{
		// Rounds to the nearest millisecond, half away from zero. For example, addSeconds(1.0004)
		// gives 1000.4 + 0.5 = 1000.9, which truncates to 1000 ms. The bound 315537897600000 is
		// 3652059 days in milliseconds, the whole range.
		double millis = value * scale + (value >= 0 ? 0.5 : -0.5);
		if (millis <= -315537897600000.0 || millis >= 315537897600000.0)
			throw new ArgumentOutOfRangeException("value", "Value to add was out of range.");
		return addTicks((long) millis * TicksPerMillisecond);
	}

	public DateTime add(TimeSpan value)
	{
		return addTicks(value.getTicks());
	}

	public DateTime addMilliseconds(double value)
	{
		return add(value, 1);
	}

	public DateTime addSeconds(double value)
	{
		return add(value, 1000);
	}

	public DateTime addMinutes(double value)
	{
		return add(value, 60000);
	}

	public DateTime addHours(double value)
	{
		return add(value, 3600000);
	}

	public DateTime addDays(double value)
	{
		return add(value, 86400000);
	}

	public DateTime addMonths(int months)
	{
		// ±120000 months is the full 10000-year span; any larger value could never yield a valid
		// year.
		if (months < -120000 || months > 120000)
			throw new ArgumentOutOfRangeException("months");
		int y = getYear(), m = getMonth(), d = getDay();
		// i is the zero-based month after the shift. For negative i the remainder and division are
		// taken so that they round toward minus infinity: from January, -1 month gives i = -1, m =
		// 12 + 0 = 12 and y += -12/12 = -1, which is December of the previous year.
		int i = m - 1 + months;
		if (i >= 0)
		{
			m = i % 12 + 1;
			y += i / 12;
		}
		else
		{
			m = 12 + (i + 1) % 12;
			y += (i - 11) / 12;
		}
		if (y < 1 || y > 9999)
			throw new ArgumentOutOfRangeException("months", "The added or subtracted value results in an un-representable DateTime.");
		int dim = daysInMonth(y, m);
		// The day is clamped to the target month's length, so January 31 plus one month gives
		// February 28 or 29.
		if (d > dim)
			d = dim;
		// Keeps the time of day and the kind.
		return new DateTime(dateToTicks(y, m, d) + ticks % TicksPerDay, kind);
	}

	public DateTime addYears(int value)
	{
		if (value < -10000 || value > 10000)
			throw new ArgumentOutOfRangeException("years");
		return addMonths(value * 12);
	}

	public TimeSpan subtract(DateTime value)
	{
		// Takes the plain tick difference; the kinds of the two values are ignored.
		return new TimeSpan(ticks - value.ticks);
	}

	public DateTime subtract(TimeSpan value)
	{
		return addTicks(-value.getTicks());
	}

	public static TimeSpan op_Subtraction(DateTime d1, DateTime d2)
	{
		return d1.subtract(d2);
	}

	public static DateTime op_Subtraction(DateTime d, TimeSpan t)
	{
		return d.subtract(t);
	}

	public static DateTime op_Addition(DateTime d, TimeSpan t)
	{
		return d.add(t);
	}

	public static boolean op_Equality(DateTime d1, DateTime d2)
	{
		// All comparison operators look at ticks only, so a Utc and a Local value with equal ticks
		// compare as equal.
		return d1.ticks == d2.ticks;
	}

	public static boolean op_Inequality(DateTime d1, DateTime d2)
	{
		return d1.ticks != d2.ticks;
	}

	public static boolean op_LessThan(DateTime d1, DateTime d2)
	{
		return d1.ticks < d2.ticks;
	}

	public static boolean op_LessThanOrEqual(DateTime d1, DateTime d2)
	{
		return d1.ticks <= d2.ticks;
	}

	public static boolean op_GreaterThan(DateTime d1, DateTime d2)
	{
		return d1.ticks > d2.ticks;
	}

	public static boolean op_GreaterThanOrEqual(DateTime d1, DateTime d2)
	{
		return d1.ticks >= d2.ticks;
	}

	public static int compare(DateTime d1, DateTime d2)
	{
		return Long.compare(d1.ticks, d2.ticks);
	}

	@Override
	public int compareTo(DateTime value)
	{
		return compare(this, value);
	}

	public boolean equals(DateTime value)
	{
		return value != null && ticks == value.ticks;
	}

	public static boolean equals(DateTime d1, DateTime d2)
	{
		return d1.ticks == d2.ticks;
	}

	@Override
	public boolean equals(Object value)
	{
		// Ignores the kind as well, which keeps equals consistent with hashCode, since both use
		// only the ticks.
		return value instanceof DateTime && ((DateTime) value).ticks == ticks;
	}

	@Override
	public int hashCode()
	{
		// Folds the high 32 bits of the ticks into the low 32.
		return (int) ticks ^ (int) (ticks >> 32);
	}

	// ---- time zones and conversions ----

	private static long localOffsetTicks(long utcTicks)
	{
		// Turns ticks into Unix milliseconds and asks the default time zone for its UTC offset at
		// that instant, including daylight saving.
		long millis = (utcTicks - UnixEpochTicks) / TicksPerMillisecond;
		return TimeZone.getDefault().getOffset(millis) * TicksPerMillisecond;
	}

	public DateTime toUniversalTime()
	{
		if (kind == 1)
			return this;
		// The first guess reads the local ticks as if they were UTC, and the second pass takes the
		// offset at that guessed instant, which corrects the result near daylight-saving changes.
		// For example, local 12:00 at +2 h gives a guess of 10:00 UTC; the offset there is still
		// +2, so the result is 10:00 UTC. Unspecified is treated as local here.
		long guess = ticks - localOffsetTicks(ticks);
		long t = ticks - localOffsetTicks(guess);
		// A result outside the range is clamped to MinValue or MaxValue instead of throwing.
		return new DateTime(Math.min(Math.max(t, 0), MaxTicks), 1);
	}

	public DateTime toLocalTime()
	{
		if (kind == 2)
			return this;
		// Unspecified is treated as UTC here, the opposite of toUniversalTime.
		long t = ticks + localOffsetTicks(ticks);
		return new DateTime(Math.min(Math.max(t, 0), MaxTicks), 2);
	}

	public boolean isDaylightSavingTime()
	{
		long utc = toUniversalTime().ticks;
		// Unspecified and Local values are first turned into UTC, and the default zone is then
		// asked about that instant.
		return TimeZone.getDefault().inDaylightTime(new Date((utc - UnixEpochTicks) / TicksPerMillisecond));
	}

	public static DateTime fromFileTime(long fileTime)
	{
		return fromFileTimeUtc(fileTime).toLocalTime();
	}

	public static DateTime fromFileTimeUtc(long fileTime)
	{
		// FILETIME also counts 100 ns units, so only the 1601 offset is added; the upper bound
		// keeps the sum at or below MaxTicks.
		if (fileTime < 0 || fileTime > MaxTicks - FileTimeOffset)
			throw new ArgumentOutOfRangeException("fileTime", "Not a valid Win32 FileTime.");
		return new DateTime(fileTime + FileTimeOffset, 1);
	}

	public long toFileTime()
	{
		return toUniversalTime().toFileTimeUtc();
	}

	public long toFileTimeUtc()
	{
		// Only Local values are converted first; Unspecified ticks are used as UTC as they stand,
		// whereas toFileTime treats them as local.
		long t = (kind == 2 ? toUniversalTime().ticks : ticks) - FileTimeOffset;
		if (t < 0)
			throw new ArgumentOutOfRangeException(null, "Not a valid Win32 FileTime.");
		return t;
	}

	public static DateTime fromOADate(double d)
	{
		if (d >= 2958466.0 || d <= -657435.0)
			throw new ArgumentException("Not a legal OleAut date.");
		// OLE dates count whole days from 1899-12-30 plus a fraction of a day; the value is
		// rounded to milliseconds, half away from zero.
		long millis = (long) (d * 86400000 + (d >= 0 ? 0.5 : -0.5));
		if (millis < 0)
			millis -= (millis % 86400000) * 2;
		return new DateTime(millis * TicksPerMillisecond + OADateOffset, 0);
	}

	public double toOADate()
	{
		// Tick 0 maps to 0.0, and values within the first day are returned as a bare fraction of a
		// day, the time-only form.
		if (ticks == 0)
			return 0.0;
		if (ticks < TicksPerDay)
			return (double) ticks / TicksPerDay;
		long millis = (ticks - OADateOffset) / TicksPerMillisecond;
		if (millis < 0)
		{
			// This undoes the mirroring in fromOADate. For 1899-12-29 06:00, millis = -64800000
			// and frac = -64800000, so millis becomes -64800000 - 2*21600000 = -108000000, which
			// is -1.25.
			long frac = millis % 86400000;
			if (frac != 0)
				millis -= (86400000 + frac) * 2;
		}
		return (double) millis / 86400000;
	}

	public long toBinary()
	{
		// MaxTicks is below 2^62, so the ticks fit in the low 62 bits and the kind goes in the top
		// two.
		return ticks | ((long) kind << 62);
	}

	public static DateTime fromBinary(long data)
	{
		// Masks out the low 62 bits for the ticks; a kind field of 3 is read as Local, and 0 to 2
		// are taken as they are.
		return new DateTime(data & 0x3FFFFFFFFFFFFFFFL, (int) ((data >>> 62) & 3) == 3 ? 2 : (int) ((data >>> 62) & 3));
	}

	/** A java.util.Date is an instant: the DateTime is taken as UTC unless it is Local. */
	public static Date toJava(DateTime value)
	{
		long t = value.kind == 2 ? value.toUniversalTime().ticks : value.ticks;
		return new Date((t - UnixEpochTicks) / TicksPerMillisecond);
	}

	public static DateTime fromJava(Date value)
	{
		// A null Date yields a copy of MinValue rather than an exception.
		if (value == null)
			return MinValue.Clone();
		return new DateTime(UnixEpochTicks + value.getTime() * TicksPerMillisecond, 1);
	}

	// ---- text ----

	@Override
	public String toString()
	{
		return toString(null, null);
	}

	public String toString(String format)
	{
		return toString(format, null);
	}

	public String toString(IFormatProvider provider)
	{
		return toString(null, provider);
	}

	public String toString(String format, IFormatProvider provider)
	{
		// A null provider or format reaches DateTimeText, where a null format becomes "G".
		return DateTimeText.format(this, format, DateTimeFormatInfo.getInstance(provider));
	}

	public String toShortDateString()
	{
		return toString("d");
	}

	public String toLongDateString()
	{
		return toString("D");
	}

	public String toShortTimeString()
	{
		return toString("t");
	}

	public String toLongTimeString()
	{
		return toString("T");
	}

	public static DateTime parse(String s)
	{
		return parse(s, null, 0);
	}

	public static DateTime parse(String s, IFormatProvider provider)
	{
		return parse(s, provider, 0);
	}

	public static DateTime parse(String s, IFormatProvider provider, int styles)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		// The text parser signals no match with null, which becomes a FormatException here.
		DateTime r = DateTimeText.parse(s, DateTimeFormatInfo.getInstance(provider), styles);
		if (r == null)
			throw new FormatException("String was not recognized as a valid DateTime.");
		return r;
	}

	public static boolean tryParse(String s, DateTime[] result)
	{
		return tryParse(s, null, 0, result);
	}

	public static boolean tryParse(String s, IFormatProvider provider, int styles, DateTime[] result)
	{
		// result must have at least one slot; on failure it receives a copy of MinValue, and a
		// null string just fails.
		DateTime r = s == null ? null : DateTimeText.parse(s, DateTimeFormatInfo.getInstance(provider), styles);
		result[0] = r == null ? MinValue.Clone() : r;
		return r != null;
	}

	public static DateTime parseExact(String s, String format, IFormatProvider provider)
	{
		return parseExact(s, format, provider, 0);
	}

	public static DateTime parseExact(String s, String format, IFormatProvider provider, int styles)
	{
		return parseExact(s, new String[] { format }, provider, styles);
	}

	public static DateTime parseExact(String s, String[] formats, IFormatProvider provider, int styles)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		if (formats == null)
			throw new ArgumentNullException("format");
		DateTimeFormatInfo dtfi = DateTimeFormatInfo.getInstance(provider);
		// Formats are tried in order and the first match wins; FormatException is thrown only
		// after all of them miss.
		for (String f : formats)
		{
			DateTime r = DateTimeText.parseExact(s, f, dtfi, styles);
			if (r != null)
				return r;
		}
		throw new FormatException("String was not recognized as a valid DateTime.");
	}

	public static boolean tryParseExact(String s, String format, IFormatProvider provider, int styles, DateTime[] result)
	{
		return tryParseExact(s, new String[] { format }, provider, styles, result);
	}

	public static boolean tryParseExact(String s, String[] formats, IFormatProvider provider, int styles, DateTime[] result)
	{
		try
		{
			// Any RuntimeException, a null argument included, turns into false with MinValue in
			// result[0].
			result[0] = parseExact(s, formats, provider, styles);
			return true;
		}
		catch (RuntimeException e)
		{
			result[0] = MinValue.Clone();
			return false;
		}
	}

	public String[] getDateTimeFormats()
	{
		// Returns eight strings, one for each standard letter listed, in that order.
		return new String[] { toString("d"), toString("D"), toString("f"), toString("F"), toString("g"), toString("G"), toString("s"), toString("u") };
	}

	public int getTypeCode()
	{
		return TypeCode.DateTime;
	}

	// ---- struct ----

	@Override
	public void CloneTo(DateTime that)
	{
		// Copies both fields into an existing instance, for value-style assignment.
		that.ticks = ticks;
		that.kind = kind;
	}

	@Override
	public DateTime Clone()
	{
		DateTime v = new DateTime();
		CloneTo(v);
		return v;
	}

	// Names the slides code calls these members by.
	public static final DateTime int_ = MinValue;
	/**
	 * These members, like the ones after them, only forward to the members above under other
	 * names.
	 */
	public static boolean try__3(DateTime d1, DateTime d2) { return op_Equality(d1, d2); }
	public static DateTime do__17(Date value) { return fromJava(value); }
	public Date native_() { return toJava(this); }
	public void byte__5(DateTime that) { CloneTo(that); }
	public void copyTo(DateTime that) { CloneTo(that); }
	public Date toDate() { return toJava(this); }
	public DateTime extends_() { return Clone(); }
	public String if__11(String format) { return toString(format); }
	public String format(String format) { return toString(format); }
	public String[] boolean_() { return getDateTimeFormats(); }

	/** The value itself (a copy), as a nullable date's Value, under the name the slides' PDF writer calls. */
	public DateTime getValue()
	{
		// Each call returns a new copy, so changes to it through CloneTo do not reach this value.
		return copy();
	}

	public DateTime copy()
	{
		return Clone();
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	/**
	 * Unspecified values are converted as local time by toUniversalTime.
	 */
	private DateTime adjust(int styles)
	{
		// AdjustToUniversal turns a local or unspecified reading into UTC
		return (styles & 16) != 0 && kind != 1 ? toUniversalTime() : this;
	}


	/** .NET standard and custom date and time format strings, for writing and for reading. */
	static final class DateTimeText
	{
		private DateTimeText()
		{
		}

		/**
		 * A null or empty format means "G", and any string longer than one character is a custom
		 * pattern returned as it is. A single letter becomes a culture pattern or a fixed
		 * invariant one, and an unknown letter throws FormatException.
		 */
		private static String expand(String format, DateTimeFormatInfo dtfi)
		{
			if (format == null || format.isEmpty())
				format = "G";
			if (format.length() != 1)
				return format;
			switch (format.charAt(0))
			{
				case 'd': return dtfi.getShortDatePattern();
				case 'D': return dtfi.getLongDatePattern();
				case 'f': return dtfi.getLongDatePattern() + " " + dtfi.getShortTimePattern();
				case 'F': return dtfi.getFullDateTimePattern();
				case 'g': return dtfi.getShortDatePattern() + " " + dtfi.getShortTimePattern();
				case 'G': return dtfi.getShortDatePattern() + " " + dtfi.getLongTimePattern();
				case 'm': case 'M': return dtfi.getMonthDayPattern();
				case 'o': case 'O': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
				case 'r': case 'R': return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
				case 's': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
				case 't': return dtfi.getShortTimePattern();
				case 'T': return dtfi.getLongTimePattern();
				case 'u': return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
				case 'U': return dtfi.getFullDateTimePattern();
				case 'y': case 'Y': return dtfi.getYearMonthPattern();
				default: throw new FormatException("Input string was not in a correct format.");
			}
		}

		/**
		 * Counts how many times the character at i repeats; for "yyyy-MM" at 0 it returns 4.
		 */
		private static int repeat(String f, int i)
		{
			int n = 1;
			while (i + n < f.length() && f.charAt(i + n) == f.charAt(i))
				n++;
			return n;
		}

		/**
		 * Pads with leading zeros but never truncates: pad(7, 2) gives "07", and pad(2024, 2)
		 * gives "2024".
		 */
		private static String pad(long v, int width)
		{
			String s = Long.toString(v);
			while (s.length() < width)
				s = "0" + s;
			return s;
		}

		/**
		 * Utc values have offset 0. Local values use the offset at their UTC instant, and
		 * Unspecified ones use a one-step estimate that treats them as local.
		 */
		private static long offsetTicks(DateTime d)
		{
			if (d.kind == 1)
				return 0;
			return localOffsetTicks(d.kind == 2 ? d.toUniversalTime().ticks : d.ticks - localOffsetTicks(d.ticks));
		}

		/**
		 * n picks the form: 1 gives "+2", 2 gives "+02", and 3 gives "+02:00"; an offset of -330
		 * minutes with n = 3 gives "-05:30".
		 */
		private static String offset(long offTicks, int n)
		{
			long minutes = Math.abs(offTicks) / TicksPerMinute;
			String sign = offTicks < 0 ? "-" : "+";
			if (n == 1)
				return sign + (minutes / 60);
			if (n == 2)
				return sign + pad(minutes / 60, 2);
			return sign + pad(minutes / 60, 2) + ":" + pad(minutes % 60, 2);
		}

		static String format(DateTime d, String format, DateTimeFormatInfo dtfi)
		{
			// The round-trip, RFC and sortable letters always use the invariant info. "r", "R" and
			// "u" convert only Local values to UTC, while "U" converts every kind and so treats
			// Unspecified as local.
			boolean invariant = format != null && format.length() == 1 && "oOrRsu".indexOf(format.charAt(0)) >= 0;
			if (format != null && (format.equals("r") || format.equals("R") || format.equals("u")) && d.kind == 2)
				d = d.toUniversalTime();
			if (format != null && format.equals("U"))
				d = d.toUniversalTime();
			if (invariant)
				dtfi = DateTimeFormatInfo.getInvariantInfo();
			String f = expand(format, dtfi);
			StringBuilder sb = new StringBuilder();
			// Each case sets n to the number of pattern characters it consumed, and the loop then
			// moves past them.
			for (int i = 0; i < f.length(); )
			{
				char c = f.charAt(i);
				int n = repeat(f, i);
				switch (c)
				{
					case 'd':
						if (n <= 2)
							sb.append(pad(d.getDay(), n));
						else if (n == 3)
							sb.append(dtfi.getAbbreviatedDayName(d.getDayOfWeek()));
						else
							sb.append(dtfi.getDayName(d.getDayOfWeek()));
						break;
					case 'M':
						if (n <= 2)
							sb.append(pad(d.getMonth(), n));
						else if (n == 3)
							sb.append(dtfi.getAbbreviatedMonthName(d.getMonth()));
						else
							sb.append(dtfi.getMonthName(d.getMonth()));
						break;
					case 'y':
						// One or two y's print the year modulo 100, so "yy" for 2007 gives "07";
						// longer runs pad the full year to that width.
						if (n <= 2)
							sb.append(pad(d.getYear() % 100, n));
						else
							sb.append(pad(d.getYear(), n));
						break;
					case 'h':
					{
						// Hour 0 and hour 12 both print as 12 on the 12-hour clock.
						int h = d.getHour() % 12;
						sb.append(pad(h == 0 ? 12 : h, Math.min(n, 2)));
						break;
					}
					case 'H':
						sb.append(pad(d.getHour(), Math.min(n, 2)));
						break;
					case 'm':
						sb.append(pad(d.getMinute(), Math.min(n, 2)));
						break;
					case 's':
						sb.append(pad(d.getSecond(), Math.min(n, 2)));
						break;
					case 'f':
					case 'F':
					{
						int digits = Math.min(n, 7);
						// The sub-second ticks are padded to 7 digits and then cut. For example,
						// 1230000 ticks with "fff" gives "123", and "FFFFFFF" gives "123" after
						// trailing zeros are trimmed; if nothing is left, a '.' just before it is
						// removed too.
						String frac = pad(d.ticks % TicksPerSecond, 7).substring(0, digits);
						if (c == 'F')
						{
							int e = frac.length();
							while (e > 0 && frac.charAt(e - 1) == '0')
								e--;
							frac = frac.substring(0, e);
							if (frac.isEmpty() && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')
								sb.setLength(sb.length() - 1);
						}
						sb.append(frac);
						break;
					}
					case 't':
					{
						String designator = d.getHour() < 12 ? dtfi.getAMDesignator() : dtfi.getPMDesignator();
						// A single t prints only the first character of the designator.
						sb.append(n == 1 ? (designator.isEmpty() ? "" : designator.substring(0, 1)) : designator);
						break;
					}
					case 'z':
						// A run of more than three z's is written like "zzz".
						sb.append(offset(offsetTicks(d), Math.min(n, 3)));
						break;
					case 'K':
						// Unspecified values write nothing for K.
						if (d.kind == 1)
							sb.append('Z');
						else if (d.kind == 2)
							sb.append(offset(offsetTicks(d), 3));
						break;
					case 'g':
						// The era is always written as "A.D.".
						sb.append("A.D.");
						break;
					case ':':
						sb.append(dtfi.getTimeSeparator());
						n = 1;
						break;
					case '/':
						sb.append(dtfi.getDateSeparator());
						n = 1;
						break;
					case '\'':
					case '"':
					{
						// Text between matching quotes is copied as it is; an unmatched quote
						// throws FormatException.
						int end = f.indexOf(c, i + 1);
						if (end < 0)
							throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
						sb.append(f, i + 1, end);
						n = end - i + 1;
						break;
					}
					case '%':
						n = 1;
						break;
					// A backslash copies the next character; n = 2 skips both characters.
					case '\\':
						if (i + 1 < f.length())
							sb.append(f.charAt(i + 1));
						n = 2;
						break;
					default:
						sb.append(c);
						n = 1;
						break;
				}
				i += n;
			}
			return sb.toString();
		}

		/** Reads s by a custom or standard format; returns null where it does not match. */
		static DateTime parseExact(String s, String format, DateTimeFormatInfo dtfi, int styles)
		{
			// An empty or null format matches nothing instead of throwing, so the callers can move
			// on to the next pattern.
			if (format == null || format.isEmpty())
				return null;
			if (format.length() == 1 && "oOrRsu".indexOf(format.charAt(0)) >= 0)
				dtfi = DateTimeFormatInfo.getInvariantInfo();
			String f;
			try
			{
				f = expand(format, dtfi);
			}
			catch (FormatException e)
			{
				return null;
			}
			// Any of the three low style bits lets whitespace appear before tokens and at the end.
			boolean allowWhite = (styles & 7) != 0;
			// -1 marks a field that was not read; build later fills year, month and day from today
			// or from 1.
			int year = -1, month = -1, day = -1, hour = 0, minute = 0, second = 0, ampm = -1;
			long fraction = 0;
			Long offset = null;
			boolean utcMark = false;
			int p = 0;
			for (int i = 0; i < f.length(); )
			{
				char c = f.charAt(i);
				int n = repeat(f, i);
				// Whitespace in s is skipped only before tokens that are not themselves
				// whitespace, so whitespace tokens still see it.
				if (allowWhite)
					while (p < s.length() && Character.isWhitespace(s.charAt(p)) && !Character.isWhitespace(c))
						p++;
				switch (c)
				{
					case 'd':
					case 'M':
						if (n >= 3)
						{
							// The longest name matching case-insensitively at p wins, so "March"
							// beats "Mar". A matched day name is consumed but not compared with
							// the date.
							String[] names = c == 'd'
									? (n == 3 ? dtfi.getAbbreviatedDayNames() : dtfi.getDayNames())
									: (n == 3 ? dtfi.getAbbreviatedMonthNames() : dtfi.getMonthNames());
							int found = -1, len = 0;
							for (int k = 0; k < names.length; k++)
								if (names[k] != null && names[k].length() > len && s.regionMatches(true, p, names[k], 0, names[k].length()))
								{
									found = k;
									len = names[k].length();
								}
							if (found < 0)
								return null;
							if (c == 'M')
								month = found + 1;
							p += len;
							break;
						}
						// fall through for numbers
					case 'y':
					case 'h':
					case 'H':
					case 'm':
					case 's':
					{
						// These set the digit counts allowed: "yyyy" needs exactly 4, and "yy",
						// "MM" and "HH" exactly 2. A single letter takes 1 or 2 digits, and "yyy"
						// takes 1 to 4.
						int min = n == 1 || c == 'y' && n != 2 && n != 4 ? 1 : Math.min(n, c == 'y' ? 4 : 2);
						int max = c == 'y' ? Math.max(n, n <= 2 ? 2 : 4) : 2;
						int start = p, v = 0;
						while (p < s.length() && p - start < max && Character.isDigit(s.charAt(p)))
							v = v * 10 + (s.charAt(p++) - '0');
						if (p - start < min)
							return null;
						switch (c)
						{
							case 'd': day = v; break;
							case 'M': month = v; break;
							// A two-digit year below 50 goes to the 2000s, the rest to the 1900s:
							// "07" gives 2007 and "99" gives 1999.
							case 'y': year = n <= 2 && p - start <= 2 ? (v < 50 ? 2000 + v : 1900 + v) : v; break;
							// ampm = 2 records that a 12-hour clock was read with no designator
							// yet; a later t overwrites it, and only 1 (PM) adds 12.
							case 'h': hour = v % 12; if (ampm < 0) ampm = 2; break;
							case 'H': hour = v; break;
							case 'm': minute = v; break;
							default: second = v; break;
						}
						break;
					}
					case 'f':
					case 'F':
					{
						int start = p;
						StringBuilder digits = new StringBuilder();
						// Reads up to n digits. "f" requires exactly n, while "F" accepts fewer.
						// The digits are padded on the right to 7, so "123" under "fff" gives
						// 1230000 ticks, which is 123 ms.
						while (p < s.length() && p - start < n && Character.isDigit(s.charAt(p)))
							digits.append(s.charAt(p++));
						if (c == 'f' && digits.length() != n)
							return null;
						while (digits.length() < 7)
							digits.append('0');
						fraction = Long.parseLong(digits.substring(0, 7));
						break;
					}
					case 't':
					{
						String am = dtfi.getAMDesignator(), pm = dtfi.getPMDesignator();
						if (n == 1)
						{
							am = am.isEmpty() ? am : am.substring(0, 1);
							pm = pm.isEmpty() ? pm : pm.substring(0, 1);
						}
						// Designators match regardless of case. When the culture has none, the
						// token matches an empty string.
						if (!am.isEmpty() && s.regionMatches(true, p, am, 0, am.length()))
						{
							ampm = 0;
							p += am.length();
						}
						else if (!pm.isEmpty() && s.regionMatches(true, p, pm, 0, pm.length()))
						{
							ampm = 1;
							p += pm.length();
						}
						else if (!(am.isEmpty() && pm.isEmpty()))
							return null;
						break;
					}
					case 'z':
					case 'K':
					{
						// K accepts Z, a signed offset, or nothing at all, while z requires a
						// signed offset.
						if (c == 'K' && p < s.length() && (s.charAt(p) == 'Z' || s.charAt(p) == 'z'))
						{
							utcMark = true;
							offset = 0L;
							p++;
							break;
						}
						if (p >= s.length() || (s.charAt(p) != '+' && s.charAt(p) != '-'))
						{
							if (c == 'K')
								break;
							return null;
						}
						boolean neg = s.charAt(p++) == '-';
						int start = p, h = 0, mi = 0;
						// The offset has 1 or 2 hour digits, an optional colon and up to 2 minute
						// digits; "+05:30" gives 330 minutes.
						while (p < s.length() && p - start < 2 && Character.isDigit(s.charAt(p)))
							h = h * 10 + (s.charAt(p++) - '0');
						if (p == start)
							return null;
						if (p < s.length() && s.charAt(p) == ':')
							p++;
						int ms = p;
						while (p < s.length() && p - ms < 2 && Character.isDigit(s.charAt(p)))
							mi = mi * 10 + (s.charAt(p++) - '0');
						long t = (h * 60L + mi) * TicksPerMinute;
						offset = neg ? -t : t;
						break;
					}
					case ':':
					case '/':
					{
						// The separators come from the culture, so "/" in a pattern does not
						// always match a slash.
						String sep = c == ':' ? dtfi.getTimeSeparator() : dtfi.getDateSeparator();
						if (!s.startsWith(sep, p))
							return null;
						p += sep.length();
						n = 1;
						break;
					}
					case '\'':
					case '"':
					{
						int end = f.indexOf(c, i + 1);
						if (end < 0)
							return null;
						String lit = f.substring(i + 1, end);
						if (!s.regionMatches(true, p, lit, 0, lit.length()))
							return null;
						p += lit.length();
						// A quoted "GMT" or "Z" literal, as in the "r" and "u" patterns, marks the
						// value as UTC.
						if (lit.equals("GMT") || lit.equals("Z"))
						{
							offset = 0L;
							utcMark = true;
						}
						n = end - i + 1;
						break;
					}
					case '%':
						n = 1;
						break;
					case '\\':
						// An escaped character must match exactly, with case.
						if (i + 1 >= f.length() || p >= s.length() || s.charAt(p) != f.charAt(i + 1))
							return null;
						p++;
						n = 2;
						break;
					default:
						if (Character.isWhitespace(c))
						{
							// A whitespace character in the pattern swallows a whole run of
							// whitespace in s; a missing run is accepted only with the whitespace
							// styles.
							if (p < s.length() && Character.isWhitespace(s.charAt(p)))
								while (p < s.length() && Character.isWhitespace(s.charAt(p)))
									p++;
							else if (!allowWhite)
								return null;
							n = 1;
							break;
						}
						// Lets "ss.FFF" match "12:00:05" with no fraction: the dot is skipped, and
						// the F run then reads zero digits.
						if (c == '.' && i + 1 < f.length() && f.charAt(i + 1) == 'F' && (p >= s.length() || s.charAt(p) != '.'))
						{
							// ".FFF" matches no fraction at all
							n = 1;
							break;
						}
						if (p >= s.length() || s.charAt(p) != c)
							return null;
						p++;
						n = 1;
						break;
				}
				i += n;
			}
			if (allowWhite)
				while (p < s.length() && Character.isWhitespace(s.charAt(p)))
					p++;
			// The whole input must be consumed; trailing text means no match.
			if (p != s.length())
				return null;
			// "12 PM" gives hour 12 % 12 = 0, plus 12, so 12; "12 AM" stays 0.
			if (ampm == 1)
				hour += 12;
			return build(year, month, day, hour, minute, second, fraction, offset, utcMark, styles);
		}

		private static DateTime build(int year, int month, int day, int hour, int minute, int second, long fraction,
				Long offset, boolean utcMark, int styles)
		{
			try
			{
				// When year, month and day are all missing, the local date today is used.
				// Otherwise a missing year becomes the current year, and a missing month or day
				// becomes 1.
				if (year < 0 || month < 0 || day < 0)
				{
					DateTime now = getNow();
					if (year < 0 && month < 0 && day < 0)
					{
						year = now.getYear();
						month = now.getMonth();
						day = now.getDay();
					}
					if (year < 0)
						year = now.getYear();
					if (month < 0)
						month = 1;
					if (day < 0)
						day = 1;
				}
				// "24:00:00" with no fraction is read as midnight at the start of the same day,
				// since timeToTicks rejects hour 24.
				if (hour == 24 && minute == 0 && second == 0 && fraction == 0)
					hour = 0;
				long t = dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + fraction;
				// Without an offset in the text, style bit 64 treats the time as UTC. Otherwise
				// bit 32 gives the Local kind and no bit gives Unspecified, and adjust then
				// applies bit 16.
				if (offset == null)
				{
					if ((styles & 64) != 0)
						offset = 0L;
					else
						return new DateTime(t, (styles & 32) != 0 ? 2 : 0).adjust(styles);
				}
				// Subtracting the offset gives UTC: "10:00+02:00" becomes 08:00 UTC.
				DateTime utc = new DateTime(t - offset, 1);
				// Bit 16 returns UTC, and bit 128 returns UTC when the text carried a Z or GMT
				// mark; every other case converts to local time.
				if ((styles & 16) != 0)
					return utc;
				if ((styles & 128) != 0 && utcMark)
					return utc;
				return utc.toLocalTime();
			}
			catch (RuntimeException e)
			{
				return null;
			}
		}

		/**
		 * These fallback patterns are tried in order with the invariant info, after the culture's
		 * patterns have failed.
		 */
		private static final String[] IsoFormats = {
				"yyyy'-'MM'-'dd'T'HH':'mm':'ss.FFFFFFFK", "yyyy'-'MM'-'dd'T'HH':'mmK", "yyyy'-'MM'-'dd HH':'mm':'ss.FFFFFFFK",
				"yyyy'-'MM'-'dd HH':'mmK", "yyyy'-'MM'-'ddK", "yyyyMMdd'T'HHmmssK", "yyyy'-'MM", "yyyy",
				"ddd, d MMM yyyy HH':'mm':'ss zzz", "ddd, d MMM yyyy HH':'mm':'ss 'GMT'", "d MMM yyyy HH':'mm':'ss zzz",
				"ddd, d MMM yyyy HH':'mm':'ss", "M/d/yyyy h:mm:ss tt", "M/d/yyyy H:mm:ss", "M/d/yyyy", "d MMMM yyyy", "MMMM d, yyyy",
				"d MMM yyyy", "MMM d, yyyy", "HH':'mm':'ss.FFFFFFF", "HH':'mm", "h:mm tt" };

		/** Tries the culture's patterns, then ISO 8601 and other common forms. */
		static DateTime parse(String s, DateTimeFormatInfo dtfi, int styles)
		{
			// The text is trimmed, and the whitespace bits are forced on. The LinkedHashSet drops
			// repeated culture patterns but keeps the order G, g, d, D and so on.
			String t = s.trim();
			int st = styles | 7;
			java.util.LinkedHashSet<String> patterns = new java.util.LinkedHashSet<String>();
			for (String std : new String[] { "G", "g", "d", "D", "F", "f", "T", "t", "M", "Y" })
				try
				{
					patterns.add(expand(std, dtfi));
				}
				catch (RuntimeException e)
				{
					// a pattern the format info lacks is skipped
				}
			for (String pattern : patterns)
			{
				DateTime r = parseExact(t, pattern, dtfi, st);
				if (r != null)
					return r;
			}
			DateTimeFormatInfo inv = DateTimeFormatInfo.getInvariantInfo();
			for (String pattern : IsoFormats)
			{
				DateTime r = parseExact(t, pattern, inv, st);
				if (r != null)
					return r;
			}
			return null;
		}
	}

	// The same members under the names some of 001's slides callers use.
	public static final DateTime DEFAULT = MinValue;
	/**
	 * MIN_VALUE, UNSET and EMPTY share the MinValue instance, like int_ and DEFAULT.
	 */
	public static final DateTime MIN_VALUE = MinValue;
	public static final DateTime UNSET = MinValue;
	public static final DateTime EMPTY = MinValue;
	public DateTime cloneValue() { return Clone(); }
	public static DateTime fromDate(Date value) { return fromJava(value); }
	/**
	 * millis counts milliseconds since 1970 UTC, and the result has the Utc kind.
	 */
	public static DateTime fromMillis(long millis) { return fromJava(new Date(millis)); }
	public static String format(DateTime value, String format, IFormatProvider provider) { return value.toString(format, provider); }
	public static String formatLocalized(DateTime value, String format, IFormatProvider provider) { return value.toString(format, provider); }
	/**
	 * Unlike parse(s, provider), this overload parses exactly by the one format given.
	 */
	public static DateTime parse(String s, String format, IFormatProvider provider) { return parseExact(s, format, provider); }
	public static boolean isEqual(DateTime d1, DateTime d2) { return op_Equality(d1, d2); }
}
