/*
 * Gives Java long values the Int64 members, in the same shape as the other integer helpers.
 * Formatting widens the value to BigInteger and hands it to NumberFormatter with NumberFormatInfo
 * from the provider. Parsing hands the text to NumberParser with the full long range as bounds,
 * and defaults to style 7 when no style is given. Extra names (format, parseLong, compare) forward
 * to toString, parse and compareTo. tryParse turns any runtime failure into false with 0 in the
 * result slot.
 */
package com.aspose.ms.System;

import java.math.BigInteger;

/**
 * Int64 members over Java long.
 */
public final class Int64Extensions
{
	public static final long MaxValue = Long.MAX_VALUE;
	public static final long MinValue = Long.MIN_VALUE;

	private Int64Extensions()
	{
	}

	public static String toString(long value)
	{
		return toString(value, null, null);
	}

	public static String toString(long value, String format)
	{
		return toString(value, format, null);
	}

	/** Same as toString(value, provider) and parse(text, style, provider), under the names the slides' value formatter calls. */
	public static String format(long value, IFormatProvider provider) { return toString(value, provider); }
	public static long parseLong(String s, int style, IFormatProvider provider) { return parse(s, style, provider); }

	public static String toString(long value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(long value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatInteger(format, BigInteger.valueOf(value), 64, com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}

	public static long parse(String s)
	{
		return parse(s, 7, null);
	}

	public static long parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static long parse(String s, IFormatProvider provider)
	{
		return parse(s, 7, provider);
	}

	public static long parse(String s, int style, IFormatProvider provider)
	{
		// parseInteger already returns a long, so no narrowing follows, unlike the Int16 and Int32
		// versions.
		return NumberParser.parseInteger(s, style, provider, MinValue, MaxValue);
	}

	public static boolean tryParse(String s, long[] result)
	{
		return tryParse(s, 7, null, result);
	}

	/** result[0] gets the value, or 0 when s is not a number of this type. */
	public static boolean tryParse(String s, int style, IFormatProvider provider, long[] result)
	{
		try
		{
			// On success the value is stored before true is returned; on failure the catch below
			// stores 0.
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (RuntimeException e)
		{
			result[0] = 0;
			return false;
		}
	}

	public static int compareTo(long thisValue, long value)
	{
		// Compares instead of subtracting: MinValue - 1 wraps around to MaxValue, so a difference
		// would give the wrong sign.
		return thisValue < value ? -1 : thisValue > value ? 1 : 0;
	}

	/** compareTo under the name 001's MathHelper uses. */
	public static int compare(long thisValue, long value)
	{
		return compareTo(thisValue, value);
	}

	public static int compareTo(long thisValue, Object value)
	{
		if (value == null)
			return 1;
		// The box must be a Long exactly; an Integer 5 throws here instead of comparing as 5.
		if (!(value instanceof Long))
			throw new ArgumentException("Object must be of type Int64.");
		return compareTo(thisValue, ((Long) value).longValue());
	}

	public static boolean equals(long thisValue, long value)
	{
		return thisValue == value;
	}

	public static boolean equals(long thisValue, Object value)
	{
		// A boxed Integer never equals a long, even with the same number.
		return value instanceof Long && ((Long) value).longValue() == thisValue;
	}

	public static int getHashCode(long value)
	{
		// Long.hashCode folds the high and low 32 bits together with XOR.
		return Long.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.Int64;
	}
}
