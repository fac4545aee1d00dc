/*
 * Gives the signed-byte type's formatting, parsing, comparison and equality on Java's byte, whose
 * range of -128..127 matches it. The shorter overloads fill in the missing format, style or
 * provider and call the four-argument forms, which pass the work to NumberFormatter and
 * NumberParser.
 */
package com.aspose.ms.System;

import java.math.BigInteger;

/**
 * SByte (signed byte) members over Java byte.
 */
public final class SByteExtensions
{
	public static final byte MaxValue = Byte.MAX_VALUE;
	public static final byte MinValue = Byte.MIN_VALUE;

	private SByteExtensions()
	{
	}

	public static String toString(byte value)
	{
		return toString(value, null, null);
	}

	public static String toString(byte value, String format)
	{
		return toString(value, format, null);
	}

	public static String toString(byte value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(byte value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatInteger(format, BigInteger.valueOf(value), 8, com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}

	public static byte parse(String s)
	{
		return parse(s, 7, null);
	}

	public static byte parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static byte parse(String s, IFormatProvider provider)
	{
		return parse(s, 7, provider);
	}

	public static byte parse(String s, int style, IFormatProvider provider)
	{
		// MinValue and MaxValue go to the parser as bounds, and the cast keeps the low 8 bits of
		// the integer it returns.
		return (byte) NumberParser.parseInteger(s, style, provider, MinValue, MaxValue);
	}

	public static boolean tryParse(String s, byte[] result)
	{
		return tryParse(s, 7, null, result);
	}

	/** result[0] gets the value, or 0 when s is not a number of this type. */
	public static boolean tryParse(String s, int style, IFormatProvider provider, byte[] result)
	{
		try
		{
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (RuntimeException e)
		{
			// Any runtime failure from parsing, not only a format error, ends here, with result[0]
			// reset to 0.
			result[0] = 0;
			return false;
		}
	}

	public static int compareTo(byte thisValue, byte value)
	{
		// Returns only -1, 0 or 1; for example, compareTo(-5, 3) gives -1.
		return thisValue < value ? -1 : thisValue > value ? 1 : 0;
	}

	public static int compareTo(byte thisValue, Object value)
	{
		// Any byte compares greater than null; a boxed value of another type, such as an Integer,
		// is rejected.
		if (value == null)
			return 1;
		if (!(value instanceof Byte))
			throw new ArgumentException("Object must be of type SByte.");
		return compareTo(thisValue, ((Byte) value).byteValue());
	}

	public static boolean equals(byte thisValue, byte value)
	{
		return thisValue == value;
	}

	public static boolean equals(byte thisValue, Object value)
	{
		// Only a boxed Byte can be equal, so an Integer holding the same number gives false.
		return value instanceof Byte && ((Byte) value).byteValue() == thisValue;
	}

	public static int getHashCode(byte value)
	{
		return Byte.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.SByte;
	}
}
