package com.aspose.ms.lang.globalization.data;

import java.time.LocalDate;

/**
 * The Chinese lunisolar years 1901 to 2100, computed from the astronomy: a month starts on the day
 * (China time, UTC+8) of a new moon; month 11 holds the winter solstice; in a year from solstice to
 * solstice with 13 months, the first month without a principal solar term (solar longitude a multiple
 * of 30 degrees) is the leap month. New moons and solar longitudes follow Meeus, "Astronomical
 * Algorithms" (chapters 25 and 49), with Espenak-Meeus values of delta T.
 */
public final class ChineseLunisolarData
{
	private static final int FirstYear = 1901;
	private static final int LastYear = 2100;

	private static int[][] yearData;

	private ChineseLunisolarData()
	{
	}

	/**
	 * One row per year from 1901: {leap month ordinal 1..13 or 0, Gregorian month and day of the new
	 * year, month lengths with bit (m - 1) set when month m has 30 days}.
	 */
	public static synchronized int[][] getYearData()
	{
		if (yearData == null)
			yearData = compute();
		int[][] copy = new int[yearData.length][];
		for (int i = 0; i < copy.length; i++)
			copy[i] = yearData[i].clone();
		return copy;
	}

	private static int[][] compute()
	{
		// New moons (as China-time day numbers) from late 1899 to early 2102.
		int k0 = (int) Math.floor((1899.8 - 2000) * 12.3685);
		int k1 = (int) Math.ceil((2102.2 - 2000) * 12.3685);
		int count = k1 - k0 + 1;
		long[] newMoon = new long[count];
		for (int i = 0; i < count; i++)
			newMoon[i] = chinaDay(newMoonJde(k0 + i));

		// Whether each lunar month holds a principal term.
		boolean[] hasTerm = new boolean[count - 1];
		long[] solstice = new long[LastYear - 1899 + 2];
		for (int year = 1899; year <= 2101; year++)
		{
			for (int term = 0; term < 12; term++)
			{
				double longitude = term * 30.0;
				double estimate = 2415020.5 + (year - 1900) * 365.2422 + 79 + term * 30.44;
				long day = chinaDay(solarLongitudeJde(longitude, estimate));
				int month = monthIndex(newMoon, day);
				if (month >= 0 && month < hasTerm.length)
					hasTerm[month] = true;
				if (term == 9)
					solstice[year - 1899] = day;
			}
		}

		// Month numbers (1..12) and leap flags, sui by sui.
		int[] number = new int[count - 1];
		boolean[] leap = new boolean[count - 1];
		for (int year = 1899; year <= 2100; year++)
		{
			int start = monthIndex(newMoon, solstice[year - 1899]);
			int end = monthIndex(newMoon, solstice[year - 1899 + 1]);
			boolean leapYear = end - start == 13;
			boolean leapFound = false;
			int n = 11;
			number[start] = 11;
			for (int i = start + 1; i < end; i++)
			{
				if (leapYear && !leapFound && !hasTerm[i])
				{
					leapFound = true;
					leap[i] = true;
				}
				else
				{
					n = n % 12 + 1;
				}
				number[i] = n;
			}
		}

		int[][] data = new int[LastYear - FirstYear + 1][];
		int i = 0;
		for (int year = FirstYear; year <= LastYear; year++)
		{
			// The first month 1 after the solstice of the year before.
			i = monthIndex(newMoon, solstice[year - 1 - 1899]);
			while (number[i] != 1 || leap[i])
				i++;
			LocalDate newYear = LocalDate.ofEpochDay(newMoon[i]);
			int leapOrdinal = 0;
			int bits = 0;
			int ordinal = 1;
			int m = i;
			do
			{
				if (newMoon[m + 1] - newMoon[m] == 30)
					bits |= 1 << (ordinal - 1);
				if (leap[m])
					leapOrdinal = ordinal;
				ordinal++;
				m++;
			}
			while (number[m] != 1 || leap[m]);
			data[year - FirstYear] = new int[] { leapOrdinal, newYear.getMonthValue(), newYear.getDayOfMonth(), bits };
		}
		return data;
	}

	/** The index of the month (new moon) that holds the day. */
	private static int monthIndex(long[] newMoon, long day)
	{
		int i = 0;
		while (i + 1 < newMoon.length && newMoon[i + 1] <= day)
			i++;
		return i;
	}

	/** The China-time (UTC+8) day, as days since 1970-01-01, of a moment given as JDE (terrestrial time). */
	private static long chinaDay(double jde)
	{
		double year = 2000 + (jde - 2451545.0) / 365.25;
		double jdUt = jde - deltaT(year) / 86400.0;
		return (long) Math.floor(jdUt + 8.0 / 24.0 + 0.5) - 2440588L;
	}

	/** Delta T (TT - UT) in seconds, Espenak-Meeus polynomials for 1900 to 2150. */
	private static double deltaT(double y)
	{
		double t;
		if (y < 1920)
		{
			t = y - 1900;
			return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t;
		}
		if (y < 1941)
		{
			t = y - 1920;
			return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
		}
		if (y < 1961)
		{
			t = y - 1950;
			return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
		}
		if (y < 1986)
		{
			t = y - 1975;
			return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
		}
		if (y < 2005)
		{
			t = y - 2000;
			return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t + 0.000651814 * t * t * t * t
					+ 0.00002373599 * t * t * t * t * t;
		}
		if (y < 2050)
		{
			t = y - 2000;
			return 62.92 + 0.32217 * t + 0.005589 * t * t;
		}
		double u = (y - 1820) / 100;
		return -20 + 32 * u * u - 0.5628 * (2150 - y);
	}

	private static double sin(double degrees)
	{
		return Math.sin(Math.toRadians(degrees));
	}

	/** JDE of the new moon with lunation number k (0 = 2000 January 6), Meeus chapter 49. */
	private static double newMoonJde(int k)
	{
		double t = k / 1236.85;
		double t2 = t * t;
		double t3 = t2 * t;
		double t4 = t3 * t;
		double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
		double e = 1 - 0.002516 * t - 0.0000074 * t2;
		double m = 2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3;
		double mp = 201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4;
		double f = 160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4;
		double om = 124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3;
		jde += -0.40720 * sin(mp) + 0.17241 * e * sin(m) + 0.01608 * sin(2 * mp) + 0.01039 * sin(2 * f)
				+ 0.00739 * e * sin(mp - m) - 0.00514 * e * sin(mp + m) + 0.00208 * e * e * sin(2 * m)
				- 0.00111 * sin(mp - 2 * f) - 0.00057 * sin(mp + 2 * f) + 0.00056 * e * sin(2 * mp + m)
				- 0.00042 * sin(3 * mp) + 0.00042 * e * sin(m + 2 * f) + 0.00038 * e * sin(m - 2 * f)
				- 0.00024 * e * sin(2 * mp - m) - 0.00017 * sin(om) - 0.00007 * sin(mp + 2 * m)
				+ 0.00004 * sin(2 * mp - 2 * f) + 0.00004 * sin(3 * m) + 0.00003 * sin(mp + m - 2 * f)
				+ 0.00003 * sin(2 * mp + 2 * f) - 0.00003 * sin(mp + m + 2 * f) + 0.00003 * sin(mp - m + 2 * f)
				- 0.00002 * sin(mp - m - 2 * f) - 0.00002 * sin(3 * mp + m) + 0.00002 * sin(4 * mp);
		double[] a = {
			299.77 + 0.107408 * k - 0.009173 * t2, 251.88 + 0.016321 * k, 251.83 + 26.651886 * k,
			349.42 + 36.412478 * k, 84.66 + 18.206239 * k, 141.74 + 53.303771 * k, 207.14 + 2.453732 * k,
			154.84 + 7.306860 * k, 34.52 + 27.261239 * k, 207.19 + 0.121824 * k, 291.34 + 1.844379 * k,
			161.72 + 24.198154 * k, 239.56 + 25.513099 * k, 331.55 + 3.592518 * k };
		double[] c = { 0.000325, 0.000165, 0.000164, 0.000126, 0.000110, 0.000062, 0.000060, 0.000056, 0.000047,
			0.000042, 0.000040, 0.000037, 0.000035, 0.000023 };
		for (int i = 0; i < a.length; i++)
			jde += c[i] * sin(a[i]);
		return jde;
	}

	/** The apparent longitude of the sun in degrees at a JDE, Meeus chapter 25 (low accuracy). */
	private static double solarLongitude(double jde)
	{
		double t = (jde - 2451545.0) / 36525;
		double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
		double m = 357.52911 + 35999.05029 * t - 0.0001537 * t * t;
		double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m)
				+ 0.000289 * sin(3 * m);
		double omega = 125.04 - 1934.136 * t;
		double lambda = l0 + c - 0.00569 - 0.00478 * sin(omega);
		return ((lambda % 360) + 360) % 360;
	}

	/** The JDE at which the sun reaches the longitude, searched from an estimate within a few days. */
	private static double solarLongitudeJde(double longitude, double estimate)
	{
		double jde = estimate;
		for (int i = 0; i < 50; i++)
		{
			double diff = longitude - solarLongitude(jde);
			diff = ((diff + 180) % 360 + 360) % 360 - 180;
			double step = diff * 365.2422 / 360;
			jde += step;
			if (Math.abs(step) < 1e-7)
				break;
		}
		return jde;
	}
}
