package com.aspose.ms.System;

import java.math.BigInteger;

/**
 * Int32 members over Java int.
 */
public final class Int32Extensions
{
	public static final int MaxValue = Integer.MAX_VALUE;
	public static final int MinValue = Integer.MIN_VALUE;

	private Int32Extensions()
	{
	}

	/** toString and parse under the names some of 001's callers use. */
	public static String format(int value, IFormatProvider provider)
	{
		return toString(value, provider);
	}

	public static String formatPattern(int value, String format, IFormatProvider provider)
	{
		return toString(value, format, provider);
	}

	/** The value as the code of a numeric character reference ("#233" for 233). */
	public static String formatCode(int value, IFormatProvider provider)
	{
		return "#" + toString(value, provider);
	}

	public static int parseInt(String s)
	{
		return parse(s);
	}

	/** Boxes the value (as a dictionary key), under the names 001's shape-format callers use. */
	public static Object box(int value)
	{
		return Integer.valueOf(value);
	}

	public static Object toKey(int value)
	{
		return box(value);
	}

	public static String toString(int value)
	{
		return toString(value, null, null);
	}

	public static String toString(int value, String format)
	{
		return toString(value, format, null);
	}

	public static String toString(int value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(int value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatInteger(format, BigInteger.valueOf(value), 32, com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}

	public static int parse(String s)
	{
		return parse(s, 7, null);
	}

	public static int parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static int parse(String s, IFormatProvider provider)
	{
		return parse(s, 7, provider);
	}

	public static int parse(String s, int style, IFormatProvider provider)
	{
		return (int) NumberParser.parseInteger(s, style, provider, MinValue, MaxValue);
	}

	public static boolean tryParse(String s, int[] result)
	{
		return tryParse(s, 7, null, result);
	}

	/** result[0] gets the value, or 0 when s is not a number of this type. */
	public static boolean tryParse(String s, int style, IFormatProvider provider, int[] result)
	{
		try
		{
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (RuntimeException e)
		{
			result[0] = 0;
			return false;
		}
	}

	// The name the slides' Tab calls compareTo by.
	public static int compare(int thisValue, int value) { return compareTo(thisValue, value); }

	public static int compareTo(int thisValue, int value)
	{
		return thisValue < value ? -1 : thisValue > value ? 1 : 0;
	}

	public static int compareTo(int thisValue, Object value)
	{
		if (value == null)
			return 1;
		if (!(value instanceof Integer))
			throw new ArgumentException("Object must be of type Int32.");
		return compareTo(thisValue, ((Integer) value).intValue());
	}

	public static boolean equals(int thisValue, int value)
	{
		return thisValue == value;
	}

	public static boolean equals(int thisValue, Object value)
	{
		return value instanceof Integer && ((Integer) value).intValue() == thisValue;
	}

	public static int getHashCode(int value)
	{
		return Integer.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.Int32;
	}
}
