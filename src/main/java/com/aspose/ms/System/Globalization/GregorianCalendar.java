/*
 * Answers calendar queries for the single A.D. era, mostly by delegating to DateTime after
 * checking that the era is 0 or ADEra, the year is 1 to 9999 and the month is 1 to 12. Adding
 * months or years and building a date go straight to DateTime.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.SerializableAttribute;

/**
 * The Gregorian calendar, one era (A.D.), years 1 to 9999.
 */
@SerializableAttribute
public class GregorianCalendar extends msCalendar
{
	public static final int ADEra = 1;

	public GregorianCalendar()
	{
		twoDigitYearMax = 2029;
	}

	@Override
	public int getAlgorithmType()
	{
		return CalendarAlgorithmType.SolarCalendar;
	}

	@Override
	public int[] getEras()
	{
		return new int[] { ADEra };
	}

	@Override
	public int get_current_era_internal()
	{
		return ADEra;
	}

	/**
	 * Era 0 is accepted the same as ADEra.
	 */
	private static void checkEra(int era)
	{
		if (era != 0 && era != ADEra)
			throw new ArgumentOutOfRangeException("era");
	}

	private static void checkYear(int year)
	{
		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year");
	}

	@Override
	public DateTime addMonths(DateTime time, int months)
	{
		// The month shift is bounded before DateTime does the arithmetic; addYears leaves its own
		// bounds to DateTime.
		if (months < -120000 || months > 120000)
			throw new ArgumentOutOfRangeException("months");
		return time.addMonths(months);
	}

	@Override
	public DateTime addYears(DateTime time, int years)
	{
		return time.addYears(years);
	}

	@Override
	public int getDayOfMonth(DateTime time)
	{
		return time.getDay();
	}

	@Override
	public int getDayOfWeek(DateTime time)
	{
		return time.getDayOfWeek();
	}

	@Override
	public int getDayOfYear(DateTime time)
	{
		return time.getDayOfYear();
	}

	@Override
	public int getDaysInMonth(int year, int month, int era)
	{
		checkEra(era);
		checkYear(year);
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");
		return DateTime.daysInMonth(year, month);
	}

	@Override
	public int getDaysInYear(int year, int era)
	{
		checkEra(era);
		checkYear(year);
		return DateTime.isLeapYear(year) ? 366 : 365;
	}

	@Override
	public int getEra(DateTime time)
	{
		return ADEra;
	}

	@Override
	public int getMonth(DateTime time)
	{
		return time.getMonth();
	}

	@Override
	public int getMonthsInYear(int year, int era)
	{
		checkEra(era);
		checkYear(year);
		return 12;
	}

	@Override
	public int getYear(DateTime time)
	{
		return time.getYear();
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era)
	{
		// getDaysInMonth checks era, year and month, so a bad one of those throws before the day
		// is tested; only February 29 is a leap day.
		if (day < 1 || day > getDaysInMonth(year, month, era))
			throw new ArgumentOutOfRangeException("day");
		return month == 2 && day == 29;
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era)
	{
		checkEra(era);
		checkYear(year);
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month");
		// No month is a leap month; the checks run only so bad arguments still throw.
		return false;
	}

	@Override
	public boolean isLeapYear(int year, int era)
	{
		checkEra(era);
		checkYear(year);
		return DateTime.isLeapYear(year);
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		// Only the era is checked here; the ranges of the other parts are left to the DateTime
		// constructor.
		checkEra(era);
		return new DateTime(year, month, day, hour, minute, second, millisecond);
	}

	@Override
	public Object deepClone()
	{
		// The new instance's constructor sets 2029, which the copied value then overwrites; this
		// is the only state carried over.
		GregorianCalendar clone = new GregorianCalendar();
		clone.twoDigitYearMax = twoDigitYearMax;
		return clone;
	}
}
