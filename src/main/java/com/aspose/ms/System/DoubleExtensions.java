/*
 * Static helpers that give a Java double the members of a .NET Double. Formatting goes to
 * NumberFormatter.formatDouble with the NumberFormatInfo taken from the provider. Parsing goes to
 * NumberParser, and a hex style bit routes it to integer parsing instead. equals, compareTo and
 * getHashCode treat NaN as equal to itself and 0.0 as equal to -0.0. Several methods are only
 * aliases that forward to the main overloads.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;

/**
 * Double members over Java double. Text is formatted and read the .NET way: "G" gives the shortest text
 * that reads back, NaN and infinities by the format provider's symbols.
 */
public final class DoubleExtensions
{
	public static final double MaxValue = Double.MAX_VALUE;
	/**
	 * MinValue is the most negative finite double. Double.MIN_VALUE is the smallest positive
	 * double, which is why it is assigned to Epsilon instead.
	 */
	public static final double MinValue = -Double.MAX_VALUE;
	public static final double Epsilon = Double.MIN_VALUE;
	public static final double NaN = Double.NaN;
	public static final double PositiveInfinity = Double.POSITIVE_INFINITY;
	public static final double NegativeInfinity = Double.NEGATIVE_INFINITY;

	private DoubleExtensions()
	{
	}

	/** toString, parse and equals under the names some of 001's callers use. */
	public static String format(double value, IFormatProvider provider)
	{
		return toString(value, provider);
	}

	public static String format(double value, String format, IFormatProvider provider)
	{
		return toString(value, format, provider);
	}

	public static String formatPattern(double value, String format, IFormatProvider provider)
	{
		return toString(value, format, provider);
	}

	public static double parseDefault(String s)
	{
		return parse(s);
	}

	public static boolean areEqual(double thisValue, double value)
	{
		return equals(thisValue, value);
	}

	/**
	 * A value that was never given: NaN, or the 0 that an absent part reads as.
	 */
	public static boolean isUnset(double value)
	{
		// Also true for -0.0, because -0.0 == 0 holds.
		return Double.isNaN(value) || value == 0;
	}

	public static boolean isNaN(double value)
	{
		return Double.isNaN(value);
	}

	public static boolean isInfinity(double value)
	{
		return Double.isInfinite(value);
	}

	public static boolean isPositiveInfinity(double value)
	{
		return value == Double.POSITIVE_INFINITY;
	}

	public static boolean isNegativeInfinity(double value)
	{
		return value == Double.NEGATIVE_INFINITY;
	}

	public static String toString(double value)
	{
		// Every toString overload ends in the four-argument one, passing null for a format or
		// provider that was not given.
		return toString(value, null, null);
	}

	public static String toString(double value, String format)
	{
		return toString(value, format, null);
	}

	public static String toString(double value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(double value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatDouble(format, value, false, NumberFormatInfo.getInstance(provider));
	}

	public static double parse(String s)
	{
		// Overloads without a style pass 231, the same style that tryParse(String, double[]) uses.
		return parse(s, 231, null);
	}

	public static double parse(String s, IFormatProvider provider)
	{
		return parse(s, 231, provider);
	}

	public static double parse(String s, int style)
	{
		return parse(s, style, null);
	}

	/** A style with AllowHexSpecifier (512) reads hex digits as an integer. */
	public static double parse(String s, int style, IFormatProvider provider)
	{
		if ((style & 512) != 0)
			return NumberParser.parseInteger(s, style, provider, Long.MIN_VALUE, Long.MAX_VALUE);
		double d = NumberParser.parseDouble(s, style, provider);
		if (false && !Double.isInfinite(d) && Math.abs(d) > Float.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a Single.");
		return d;
	}

	public static boolean tryParse(String s, double[] result)
	{
		return tryParse(s, 231, null, result);
	}

	public static boolean tryParse(String s, int style, IFormatProvider provider, double[] result)
	{
		try
		{
			// Any RuntimeException from parsing becomes false with result[0] set to 0. result must
			// be an array of length at least 1.
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (RuntimeException e)
		{
			result[0] = 0;
			return false;
		}
	}

	/** NaN sorts below every other value and equals itself. */
	public static int compareTo(double thisValue, double value)
	{
		// All three comparisons are false only when an operand is NaN. compareTo(NaN, 1.0) gives
		// -1, compareTo(1.0, NaN) gives 1, and compareTo(NaN, NaN) gives 0. 0.0 and -0.0 compare
		// as 0.
		if (thisValue < value)
			return -1;
		if (thisValue > value)
			return 1;
		if (thisValue == value)
			return 0;
		if (Double.isNaN(thisValue))
			return Double.isNaN(value) ? 0 : -1;
		return 1;
	}

	/** compareTo under the name TabEx calls it by. */
	public static int compare(double thisValue, double value)
	{
		return compareTo(thisValue, value);
	}

	public static int compareTo(double thisValue, Object value)
	{
		// A null object sorts below every double, so the result is 1. A non-Double object throws
		// ArgumentException.
		if (value == null)
			return 1;
		if (!(value instanceof Double))
			throw new ArgumentException("Object must be of type Double.");
		return compareTo(thisValue, ((Double) value).doubleValue());
	}

	public static boolean equals(double thisValue, double value)
	{
		// Unlike ==, NaN equals NaN here; 0.0 and -0.0 are also equal.
		return thisValue == value || Double.isNaN(thisValue) && Double.isNaN(value);
	}

	public static int getHashCode(double value)
	{
		// The zero test makes 0.0 and -0.0 hash alike, as equals requires, since Double.hashCode
		// gives them different values.
		return value == 0 ? 0 : Double.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.Double;
	}

	// The members under the names 002's callers use.
	public static boolean for_(double value) { return isNaN(value); }
	public static boolean if__4(double value) { return isInfinity(value); }
	public static String try_(double value) { return toString(value); }
	public static String do__10(double value, IFormatProvider provider) { return toString(value, provider); }
	public static double do__8(String s, IFormatProvider provider) { return parse(s, provider); }
}
