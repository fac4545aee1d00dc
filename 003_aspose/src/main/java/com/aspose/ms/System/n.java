package com.aspose.ms.System;

/**
 * Convert under the short name that 001's engines call it by; each member hands on to the
 * {@link Convert} member it stands for.
 */
public class n extends Convert
{
	/** Convert.ToBoolean(string). */
	public static boolean a(String value)
	{
		return toBoolean(value);
	}

	/** Convert.ToDouble(string, provider). */
	public static double a(String value, IFormatProvider provider)
	{
		return toDouble(value, provider);
	}

	/** Convert.ToByte(char). */
	public static byte a(Character value)
	{
		return toByte(value);
	}

	/** Convert.ToString(int, toBase). */
	public static String a(int value, int toBase)
	{
		return Convert.toString(value, toBase);
	}

	/** Convert.ToString(byte, toBase). */
	public static String a(byte value, int toBase)
	{
		return Convert.toString(value, toBase);
	}

	/** Convert.ToString(float). */
	public static String c(Float value)
	{
		return Convert.toString(value);
	}

	/** Convert.ToInt32(long). */
	public static int b(Long value)
	{
		return toInt32(value);
	}

	/** Convert.ToSingle(double). */
	public static float c(Double value)
	{
		return toSingle(value);
	}

	/** Convert.ToInt32(string). */
	public static int d(String value)
	{
		return toInt32(value);
	}

	/** Convert.ToInt32(int). */
	public static int d(Integer value)
	{
		return toInt32(value);
	}

	/** Convert.ToSingle(string). */
	public static float f(String value)
	{
		return toSingle(value);
	}

	/** Convert.ToDecimal(string). */
	public static Decimal h(String value)
	{
		return toDecimal(value);
	}

	/** Convert.ToString(string). */
	public static String j(String value)
	{
		return Convert.toString(value);
	}

	/** Convert.FromBase64String. */
	public static byte[] k(String s)
	{
		return fromBase64String(s);
	}

	/** ToDecimal(object). */
	public static Decimal b(Object value)
	{
		return toDecimal(value);
	}

	/** ToString(object). */
	public static String i(Object value)
	{
		return Convert.toString(value);
	}
}
