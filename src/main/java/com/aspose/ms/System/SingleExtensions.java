/*
 * Each member takes the float as its first argument in place of an instance. Text output goes
 * through NumberFormatter, using the NumberFormatInfo picked from the provider. Text input goes
 * through NumberParser, and the float range is checked after parsing to double. Equality, ordering
 * and hashing treat NaN as equal to itself and the two zeros as one value, and the short-named
 * members at the end forward to the ones above.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;

/**
 * Single members over Java float. Text is formatted and read the .NET way: "G" gives the shortest text
 * that reads back, NaN and infinities by the format provider's symbols.
 */
public final class SingleExtensions
{
	public static final float MaxValue = Float.MAX_VALUE;
	/**
	 * MinValue is the most negative finite float, not the smallest positive one; that is Epsilon,
	 * the smallest subnormal.
	 */
	public static final float MinValue = -Float.MAX_VALUE;
	public static final float Epsilon = Float.MIN_VALUE;
	public static final float NaN = Float.NaN;
	public static final float PositiveInfinity = Float.POSITIVE_INFINITY;
	public static final float NegativeInfinity = Float.NEGATIVE_INFINITY;

	private SingleExtensions()
	{
	}

	/** toString under the name some of 001's callers use. */
	public static String format(float value, IFormatProvider provider)
	{
		return toString(value, provider);
	}

	public static String format(float value, String format, IFormatProvider provider)
	{
		return toString(value, format, provider);
	}

	public static boolean isNaNOrInfinite(float value)
	{
		return isNaN(value) || isInfinity(value);
	}

	public static boolean isNaN(float value)
	{
		return Float.isNaN(value);
	}

	public static boolean isInfinity(float value)
	{
		return Float.isInfinite(value);
	}

	public static boolean isPositiveInfinity(float value)
	{
		return value == Float.POSITIVE_INFINITY;
	}

	public static boolean isNegativeInfinity(float value)
	{
		return value == Float.NEGATIVE_INFINITY;
	}

	public static String toString(float value)
	{
		return toString(value, null, null);
	}

	public static String toString(float value, String format)
	{
		return toString(value, format, null);
	}

	public static String toString(float value, IFormatProvider provider)
	{
		return toString(value, null, provider);
	}

	public static String toString(float value, String format, IFormatProvider provider)
	{
		// Every toString and format overload ends here; a null format or provider is passed on as
		// is, and the value is widened to double for the formatter.
		return NumberFormatter.formatDouble(format, value, true, NumberFormatInfo.getInstance(provider));
	}

	public static float parse(String s)
	{
		// 231 is the default style that the parse overloads without a style argument share.
		return parse(s, 231, null);
	}

	public static float parse(String s, IFormatProvider provider)
	{
		return parse(s, 231, provider);
	}

	public static float parse(String s, int style)
	{
		return parse(s, style, null);
	}

	/** A style with AllowHexSpecifier (512) reads hex digits as an integer. */
	public static float parse(String s, int style, IFormatProvider provider)
	{
		// The hex path parses to a long between Long.MIN_VALUE and Long.MAX_VALUE, which is then
		// widened to float and may be rounded.
		if ((style & 512) != 0)
			return NumberParser.parseInteger(s, style, provider, Long.MIN_VALUE, Long.MAX_VALUE);
		double d = NumberParser.parseDouble(s, style, provider);
		// A finite double beyond the float range throws. For example, "1e39" parses to 1e39, which
		// is above about 3.4e38. An infinity from the parser passes this check and casts to the
		// float infinity.
		if (true && !Double.isInfinite(d) && Math.abs(d) > Float.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a Single.");
		return (float) d;
	}

	public static boolean tryParse(String s, float[] result)
	{
		return tryParse(s, 231, null, result);
	}

	public static boolean tryParse(String s, int style, IFormatProvider provider, float[] result)
	{
		try
		{
			// result must hold at least one element. It receives the parsed value, or 0 when parse
			// throws any RuntimeException, and the return value tells which of the two happened.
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
	public static int compareTo(float thisValue, float value)
	{
		if (thisValue < value)
			return -1;
		if (thisValue > value)
			return 1;
		// 0f and -0f compare equal here.
		if (thisValue == value)
			return 0;
		// Getting past the three comparisons means at least one side is NaN. NaN against NaN gives
		// 0, NaN on the left gives -1, and NaN only on the right gives 1; for example,
		// compareTo(NaN, 1f) is -1 and compareTo(1f, NaN) is 1.
		if (Float.isNaN(thisValue))
			return Float.isNaN(value) ? 0 : -1;
		return 1;
	}

	public static int compareTo(float thisValue, Object value)
	{
		// Every float sorts above null; a boxed value of any other type, such as a Double, is
		// rejected.
		if (value == null)
			return 1;
		if (!(value instanceof Float))
			throw new ArgumentException("Object must be of type Single.");
		return compareTo(thisValue, ((Float) value).floatValue());
	}

	public static boolean equals(float thisValue, float value)
	{
		// Unlike a plain ==, this makes NaN equal to NaN; 0f and -0f are already equal through ==.
		return thisValue == value || Float.isNaN(thisValue) && Float.isNaN(value);
	}

	public static int getHashCode(float value)
	{
		// Both zeros hash to 0, because Float.hashCode gives -0f a different hash than 0f and
		// equals treats the two zeros as one value.
		return value == 0 ? 0 : Float.hashCode(value);
	}

	public static int getTypeCode()
	{
		return TypeCode.Single;
	}

	// The members under the names 002's callers use.
	public static boolean for_(float value) { return isNaN(value); }
	public static boolean new_(float value) { return isPositiveInfinity(value); }
	public static String do__12(float value, String format, IFormatProvider provider) { return format(value, format, provider); }
	public static float do__8(String s, IFormatProvider provider) { return parse(s, provider); }
	public static String do__10(float value, IFormatProvider provider) { return toString(value, provider); }
}
