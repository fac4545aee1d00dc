/*
 * Gives Java short values the Int16 members: formatting, parsing, comparison, equality and
 * hashing. Each toString overload passes a null format or provider to the full form. That form
 * widens the value to BigInteger for NumberFormatter.formatInteger, using the NumberFormatInfo
 * taken from the provider. Each parse and tryParse overload without a style passes 7, and the full
 * parse gives NumberParser the Int16 range as bounds.
 */
package com.aspose.ms.System;

import java.math.BigInteger;

/**
 * Int16 members over Java short.
 */
public final class Int16Extensions
{
	public static final short MaxValue = Short.MAX_VALUE;
	public static final short MinValue = Short.MIN_VALUE;

	private Int16Extensions()
	{
	}

	public static String toString(short value)
	{
		return toString(value, null, null);
	}

	public static String toString(short value, String format)
	{
		return toString(value, format, null);
	}

	public static String toString(short value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(short value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatInteger(format, BigInteger.valueOf(value), 16, com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}

	public static short parse(String s)
	{
		return parse(s, 7, null);
	}

	public static short parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static short parse(String s, IFormatProvider provider)
	{
		return parse(s, 7, provider);
	}

	public static short parse(String s, int style, IFormatProvider provider)
	{
		// The parser works on a long and gets MinValue and MaxValue as bounds; the result is then
		// narrowed to short.
		return (short) NumberParser.parseInteger(s, style, provider, MinValue, MaxValue);
	}

	public static boolean tryParse(String s, short[] result)
	{
		return tryParse(s, 7, null, result);
	}

	/** result[0] gets the value, or 0 when s is not a number of this type. */
	public static boolean tryParse(String s, int style, IFormatProvider provider, short[] result)
	{
		try
		{
			// Any RuntimeException from parsing, such as one for null or non-numeric text, lands
			// in the catch and turns into false.
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (RuntimeException e)
		{
			result[0] = 0;
			return false;
		}
	}

	public static int compareTo(short thisValue, short value)
	{
		// Gives only -1, 0 or 1, not the difference of the two values.
		return thisValue < value ? -1 : thisValue > value ? 1 : 0;
	}

	public static int compareTo(short thisValue, Object value)
	{
		// A null value ranks below every short; any other box, even an Integer that holds the same
		// number, throws.
		if (value == null)
			return 1;
		if (!(value instanceof Short))
			throw new ArgumentException("Object must be of type Int16.");
		return compareTo(thisValue, ((Short) value).shortValue());
	}

	public static boolean equals(short thisValue, short value)
	{
		return thisValue == value;
	}

	public static boolean equals(short thisValue, Object value)
	{
		// Only a Short box can match, so an Integer 5 is not equal to the short 5.
		return value instanceof Short && ((Short) value).shortValue() == thisValue;
	}

	public static int getHashCode(short value)
	{
		return Short.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.Int16;
	}
}
