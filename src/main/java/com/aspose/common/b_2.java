package com.aspose.common;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.msMath;

/**
 * Math, Char and Int32 members under the one short name that 001's engines call them by; each hands
 * on to the base member it stands for.
 */
public class b_2
{
	/** Math.Abs(float). */
	public static float a(float value)
	{
		return msMath.abs(value);
	}

	/** Math.Abs(long). */
	public static long a(long value)
	{
		return msMath.abs(value);
	}

	/** Math.Max(float, float). */
	public static float a(float val1, float val2)
	{
		return msMath.max(val1, val2);
	}

	/** int.CompareTo(int). */
	public static int a(int thisValue, int value)
	{
		return Int32Extensions.compareTo(thisValue, value);
	}

	/** int.ToString(provider). */
	public static String a(int value, IFormatProvider provider)
	{
		return Int32Extensions.toString(value, provider);
	}

	/** Char.IsDigit. */
	public static boolean b(char c)
	{
		return Char.isDigit(c);
	}

	/** Char.ToUpper(c, culture). */
	public static char b(char c, CultureInfo culture)
	{
		return Char.toUpper(c, culture);
	}

	/** int.ToString(). */
	public static String c(int value)
	{
		return Int32Extensions.toString(value);
	}

	/** Math.Abs(double). */
	public static double c(double value)
	{
		return msMath.abs(value);
	}

	/** Math.Max(int, int). */
	public static int c(int val1, int val2)
	{
		return msMath.max(val1, val2);
	}

	/** Math.Abs(int). */
	public static int d(int value)
	{
		return msMath.abs(value);
	}

	/** Math.Min(int, int). */
	public static int d(int val1, int val2)
	{
		return msMath.min(val1, val2);
	}

	/** Math.Round(double). */
	public static double e(double value)
	{
		return msMath.round(value);
	}

	/** Char.IsLower. */
	public static boolean e(char c)
	{
		return Char.isLower(c);
	}

	/** int.Parse(string). */
	public static int d(String s)
	{
		return Int32Extensions.parse(s);
	}
}
