/*
 * Converts between Gregorian DateTime values and lunar year, month and day by walking a per-year
 * table that subclasses supply through getMonthData; subclasses also supply the year range, era
 * mapping and supported tick range. toLunar turns a time into lunar ordinals, while toDateTime and
 * fromLunar go the other way by adding the lengths of earlier months to the year's Gregorian
 * new-year day. addMonths and addYears convert to lunar, shift, clamp and convert back, and every
 * built time is checked against the supported tick range.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;

/**
 * A lunisolar calendar driven by a table of lunar years. For each year {@link #getMonthData} gives: at
 * index 0 the ordinal (1..13) of the leap month, or 0 when the year has none; at 1 and 2 the Gregorian
 * month and day of the first day of the year; at 3 the month lengths, bit (m - 1) set when month m
 * (by ordinal) has 30 days, else 29.
 */
public abstract class EastAsianLunisolarCalendar extends msCalendar
{
	/**
	 * Indices for the index argument of getMonthData; the class comment gives what each entry
	 * holds.
	 */
	static final int LeapMonth = 0;
	static final int Jan1Month = 1;
	static final int Jan1Date = 2;
	static final int MonthDays = 3;

	EastAsianLunisolarCalendar()
	{
		twoDigitYearMax = 2029;
	}

	abstract int getMinCalendarYear();

	abstract DateTime getMinSupportedDateTimeInternal();

	abstract int getMaxCalendarYear();

	abstract DateTime getMaxSupportedDateTimeInternal();

	abstract int validateYear(int year, int era);

	abstract int adjustYearForDate(int year, DateTime time);

	abstract int getMonthData(int lyear, int index);

	@Override
	public int getAlgorithmType()
	{
		return CalendarAlgorithmType.LunisolarCalendar;
	}

	/** Throws ArgumentOutOfRangeException for ticks outside the supported range. */
	final void checkTicksRange(long ticks)
	{
		if (ticks < getMinSupportedDateTimeInternal().getTicks() || ticks > getMaxSupportedDateTimeInternal().getTicks())
			throw new ArgumentOutOfRangeException("time", "Specified time is not supported in this calendar.");
	}

	/**
	 * Goes through getMonthsInYear with era 0, so the year given here passes through validateYear
	 * again under era 0; callers pass a year that validateYear has already returned.
	 */
	private void checkMonth(int year, int month)
	{
		if (month < 1 || month > getMonthsInYear(year, 0))
			throw new ArgumentOutOfRangeException("month");
	}

	/**
	 * Bit (month - 1) of the mask picks 30 or 29 days; with a mask of 0b101, months 1 and 3 have
	 * 30 days and month 2 has 29.
	 */
	private int daysIn(int year, int month)
	{
		return (getMonthData(year, MonthDays) & (1 << (month - 1))) != 0 ? 30 : 29;
	}

	/**
	 * A lunar year's first day lies in the Gregorian year of the same number, at the month and day
	 * the table gives.
	 */
	private long newYearTicks(int year)
	{
		return new DateTime(year, getMonthData(year, Jan1Month), getMonthData(year, Jan1Date)).getTicks();
	}

	/** The lunar year, month and day (ordinals) of a time. */
	private int[] toLunar(DateTime time)
	{
		checkTicksRange(time.getTicks());
		int year = time.getYear();
		// A time before this Gregorian year's lunar new year, or past the last table year, belongs
		// to the lunar year before.
		if (year > getMaxCalendarYear() || time.getTicks() < newYearTicks(year))
			year--;
		int days = (int) ((time.getTicks() - newYearTicks(year)) / DateTime.TicksPerDay);
		int month = 1;
		// Peels off whole months: with new year on Feb 10, March 15 is 33 days in, and a 30-day
		// month 1 leaves 3, so the result is month 2, day 4.
		while (days >= daysIn(year, month))
		{
			days -= daysIn(year, month);
			month++;
		}
		return new int[] { year, month, days + 1 };
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		year = validateYear(year, era);
		checkMonth(year, month);
		if (day < 1 || day > daysIn(year, month))
			throw new ArgumentOutOfRangeException("day");
		long days = 0;
		for (int m = 1; m < month; m++)
			days += daysIn(year, m);
		// Days before this date in the lunar year, times a day's ticks, plus the time of day,
		// added to the new-year ticks; the range can only be checked once the sum is known.
		long ticks = newYearTicks(year) + (days + day - 1) * DateTime.TicksPerDay + timeToTicks(hour, minute, second, millisecond);
		checkTicksRange(ticks);
		return new DateTime(ticks);
	}

	@Override
	public DateTime addMonths(DateTime time, int months)
	{
		if (months < -120000 || months > 120000)
			throw new ArgumentOutOfRangeException("months");
		int[] lunar = toLunar(time);
		int year = lunar[0];
		int month = lunar[1] + months;
		// Carries surplus months into later years using each year's own 12 or 13 months, so month
		// 12 plus 3 in a 13-month year gives month 2 of the next year.
		while (month > getMonthsInYear(year, 0))
		{
			month -= getMonthsInYear(year, 0);
			year++;
			if (year > getMaxCalendarYear())
				throw new ArgumentException("The result is out of the supported range for this calendar.");
		}
		// Borrows from earlier years when the shift is negative, checking the lower table bound
		// before reading that year's month count.
		while (month < 1)
		{
			year--;
			if (year < getMinCalendarYear())
				throw new ArgumentException("The result is out of the supported range for this calendar.");
			month += getMonthsInYear(year, 0);
		}
		return fromLunar(year, month, lunar[2], time);
	}

	@Override
	public DateTime addYears(DateTime time, int years)
	{
		int[] lunar = toLunar(time);
		int year = lunar[0] + years;
		if (year < getMinCalendarYear() || year > getMaxCalendarYear())
			throw new ArgumentException("The result is out of the supported range for this calendar.");
		// A month ordinal of 13 moved into a 12-month year becomes 12.
		int month = Math.min(lunar[1], getMonthsInYear(year, 0));
		return fromLunar(year, month, lunar[2], time);
	}

	private DateTime fromLunar(int year, int month, int day, DateTime time)
	{
		// Clamps the day to the target month, so day 30 landing in a 29-day month becomes 29; the
		// original time of day and DateTime kind are kept.
		day = Math.min(day, daysIn(year, month));
		long days = 0;
		for (int m = 1; m < month; m++)
			days += daysIn(year, m);
		long ticks = newYearTicks(year) + (days + day - 1) * DateTime.TicksPerDay + time.getTicks() % DateTime.TicksPerDay;
		checkTicksRange(ticks);
		return new DateTime(ticks, time.getKind());
	}

	@Override
	public int getDayOfMonth(DateTime time)
	{
		return toLunar(time)[2];
	}

	@Override
	public int getDayOfWeek(DateTime time)
	{
		// The weekday does not depend on the calendar, so after the range check the Gregorian one
		// is returned.
		checkTicksRange(time.getTicks());
		return time.getDayOfWeek();
	}

	@Override
	public int getDayOfYear(DateTime time)
	{
		int[] lunar = toLunar(time);
		int days = lunar[2];
		for (int m = 1; m < lunar[1]; m++)
			days += daysIn(lunar[0], m);
		return days;
	}

	@Override
	public int getDaysInMonth(int year, int month, int era)
	{
		year = validateYear(year, era);
		checkMonth(year, month);
		return daysIn(year, month);
	}

	@Override
	public int getDaysInYear(int year, int era)
	{
		year = validateYear(year, era);
		int days = 0;
		for (int m = 1; m <= getMonthsInYear(year, 0); m++)
			days += daysIn(year, m);
		return days;
	}

	@Override
	public int getMonth(DateTime time)
	{
		return toLunar(time)[1];
	}

	@Override
	public int getMonthsInYear(int year, int era)
	{
		year = validateYear(year, era);
		return getMonthData(year, LeapMonth) == 0 ? 12 : 13;
	}

	@Override
	public int getYear(DateTime time)
	{
		// Subclasses decide through adjustYearForDate which year number callers see for the lunar
		// year.
		return adjustYearForDate(toLunar(time)[0], time);
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era)
	{
		year = validateYear(year, era);
		checkMonth(year, month);
		if (day < 1 || day > daysIn(year, month))
			throw new ArgumentOutOfRangeException("day");
		// Every valid day of the leap month counts as a leap day.
		return getMonthData(year, LeapMonth) == month;
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era)
	{
		year = validateYear(year, era);
		checkMonth(year, month);
		return getMonthData(year, LeapMonth) == month;
	}

	@Override
	public boolean isLeapYear(int year, int era)
	{
		year = validateYear(year, era);
		return getMonthData(year, LeapMonth) != 0;
	}

	@Override
	public int getLeapMonth(int year, int era)
	{
		year = validateYear(year, era);
		return getMonthData(year, LeapMonth);
	}
}
