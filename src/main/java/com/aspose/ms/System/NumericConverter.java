package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;

import java.math.BigDecimal;

/**
 * Converts loosely typed values (boxed numbers, booleans, text) the way script and settings code
 * needs them. Text is read with the invariant culture unless a format is given.
 */
public final class NumericConverter
{
	private NumericConverter()
	{
	}

	/** "true"/"false" in any case read as such; otherwise zero, NaN, null and "" are false. */
	public static boolean toBoolean(Object value)
	{
		if (value == null)
			return false;
		if (value instanceof Boolean)
			return (Boolean) value;
		if (value instanceof Decimal)
			return !((Decimal) value).isZero();
		if (value instanceof Number)
		{
			double d = ((Number) value).doubleValue();
			return d != 0 && !Double.isNaN(d);
		}
		String s = value.toString().trim();
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		return !s.isEmpty();
	}

	public static double toNumber(Object value)
	{
		if (value == null)
			return 0;
		if (value instanceof Boolean)
			return (Boolean) value ? 1 : 0;
		if (value instanceof Decimal)
			return Decimal.toDouble((Decimal) value);
		if (value instanceof Number)
			return ((Number) value).doubleValue();
		if (value instanceof Character)
			return (Character) value;
		String s = value.toString().trim();
		if (s.isEmpty())
			return 0;
		try
		{
			return NumberParser.parseDouble(s, 167, NumberFormatInfo.getInvariantInfo());
		}
		catch (RuntimeException e)
		{
			return Double.NaN;
		}
	}

	public static double toDouble(Object value)
	{
		return toDouble(value, NumberFormatInfo.getInvariantInfo());
	}

	public static double toDouble(Object value, IFormatProvider provider)
	{
		if (value instanceof String)
			return NumberParser.parseDouble(((String) value).trim(), 167, provider);
		return toNumber(value);
	}

	public static float toSingle(Object value)
	{
		return (float) toDouble(value);
	}

	public static Decimal toDecimal(Object value)
	{
		if (value instanceof Decimal)
			return (Decimal) value;
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte)
			return new Decimal(BigDecimal.valueOf(((Number) value).longValue()));
		if (value instanceof String)
			return new Decimal(NumberParser.parseDecimal(((String) value).trim(), 167, NumberFormatInfo.getInvariantInfo()));
		return Decimal.newDecimalFromDouble(toNumber(value));
	}

	public static Decimal intToDecimal(Integer value)
	{
		return Decimal.newDecimalFromInt(value == null ? 0 : value);
	}

	public static long toLong(Object value)
	{
		if (value instanceof Decimal)
			return Decimal.toInt64((Decimal) value);
		if (value instanceof Number)
			return ((Number) value).longValue();
		if (value instanceof Character)
			return (Character) value;
		if (value instanceof Boolean)
			return (Boolean) value ? 1 : 0;
		if (value == null)
			return 0;
		return NumberParser.parseInteger(value.toString().trim(), 7, NumberFormatInfo.getInvariantInfo(), Long.MIN_VALUE, Long.MAX_VALUE);
	}

	public static long toInt64(Object value)
	{
		return toLong(value);
	}

	/** value as an unsigned 32-bit number (the low 32 bits of its integer value). */
	public static int toUInt32(Object value)
	{
		return (int) toLong(value);
	}

	public static int toInt(Object value)
	{
		return (int) toLong(value);
	}

	public static byte toByte(Object value)
	{
		return (byte) toLong(value);
	}

	/** Convert.ToInt32(string): 0 for null, otherwise the text as an Int32 (out of range throws). */
	public static int toInt32(String value)
	{
		return value == null ? 0 : parseInt(value);
	}

	public static int parseInt(String s)
	{
		return (int) NumberParser.parseInteger(s, 7, NumberFormatInfo.getInvariantInfo(), Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public static double parseNumber(String s)
	{
		return NumberParser.parseDouble(s, 167, NumberFormatInfo.getInvariantInfo());
	}

	/** Digits of value in base 2, 8, 10 or 16 (lower case); other than base 10, a negative value gives its 32-bit two's complement. */
	public static String toBaseString(int value, int toBase)
	{
		switch (toBase)
		{
			case 2:
				return Integer.toBinaryString(value);
			case 8:
				return Integer.toOctalString(value);
			case 10:
				return Integer.toString(value);
			case 16:
				return Integer.toHexString(value);
			default:
				throw new ArgumentException("Invalid Base.");
		}
	}

	/** Script text of a value: integral numbers without a fraction, booleans as "true"/"false". */
	public static String convertToString(Object value)
	{
		if (value == null)
			return "null";
		if (value instanceof Boolean)
			return (Boolean) value ? "true" : "false";
		if (value instanceof Number || value instanceof Decimal)
			return NumberFormatter.formatObject(value, null, NumberFormatInfo.getInvariantInfo());
		return value.toString();
	}
}
