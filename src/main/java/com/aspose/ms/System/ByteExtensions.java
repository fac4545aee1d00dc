/*
 * Formats and parses unsigned byte values. toString masks its int argument to 0..255 and hands it
 * to NumberFormatter as an 8-bit integer. Each parse overload goes through
 * NumberParser.parseInteger, limited to MinValue..MaxValue, and narrows the result to short.
 */
package com.aspose.ms.System;

import java.math.BigInteger;

/**
 * Byte (unsigned 8-bit) members. A Java byte given here is read as 0..255; parse returns the
 * value in a short.
 */
public final class ByteExtensions
{
	public static final short MaxValue = 255;
	public static final short MinValue = 0;

	private ByteExtensions()
	{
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
		// Masking turns a sign-extended Java byte such as -1 into 255 before formatting.
		return NumberFormatter.formatInteger(format, BigInteger.valueOf(value & 0xFF), 8,
				com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}

	public static short parse(String s)
	{
		// Style 7 is the style used whenever the caller gives none.
		return parse(s, 7, null);
	}

	public static short parse(String s, IFormatProvider provider)
	{
		return parse(s, 7, provider);
	}

	public static short parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static short parse(String s, int style, IFormatProvider provider)
	{
		return (short) NumberParser.parseInteger(s, style, provider, MinValue, MaxValue);
	}

	public static boolean tryParse(String s, int style, IFormatProvider provider, short[] result)
	{
		// Any RuntimeException from parse becomes a false return, with result[0] set to 0.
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

	public static int compareTo(int thisValue, int value)
	{
		// Both sides are masked so that bytes compare as unsigned; for example, -1 (255) sorts
		// after 127.
		return Integer.compare(thisValue & 0xFF, value & 0xFF);
	}

	public static int getTypeCode()
	{
		return TypeCode.Byte;
	}
}
