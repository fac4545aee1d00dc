/*
 * Turns text into integers, doubles and decimals under a NumberStyles bit mask, taking signs,
 * separators and symbols from the provider's NumberFormatInfo. Every integer entry point goes
 * through parseBig. With bit 512 it reads hex digits directly; otherwise it calls parseDecimal and
 * requires a whole result, and range checks follow in parseInteger or parseUInt64. parseDouble
 * checks the NaN and infinity symbols first and otherwise converts the result of parseDecimal.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Parses numbers by .NET NumberStyles bits: 1 leading white, 2 trailing white, 4 leading sign,
 * 8 trailing sign, 16 parentheses, 32 decimal point, 64 thousands, 128 exponent, 256 currency
 * symbol, 512 hex. Integer = 7, Number = 111, Float = 167, Currency = 383, HexNumber = 515.
 */
public final class NumberParser
{
	private NumberParser()
	{
	}

	public static int parseUInt16(String s, int style, IFormatProvider provider)
	{
		// The range 0..0xFFFF makes the cast to int lossless.
		return (int) parseInteger(s, style, provider, 0, 0xFFFF);
	}

	public static long parseUInt64(String s)
	{
		return parseUInt64(s, 7, null);
	}

	public static long parseUInt64(String s, int style)
	{
		return parseUInt64(s, style, null);
	}

	public static long parseUInt64(String s, IFormatProvider provider)
	{
		return parseUInt64(s, 7, provider);
	}

	public static long parseUInt64(String s, int style, IFormatProvider provider)
	{
		BigInteger v = parseBig(s, style, provider);
		// Up to 64 bits, longValue keeps the low bits, so 18446744073709551615 returns -1L, the
		// same unsigned bit pattern.
		if (v.signum() < 0 || v.bitLength() > 64)
			throw new OverflowException("Value was either too large or too small for a UInt64.");
		return v.longValue();
	}

	/** Parses an integral value and checks it against min..max (inclusive). */
	public static long parseInteger(String s, int style, IFormatProvider provider, long min, long max)
	{
		BigInteger v = parseBig(s, style, provider);
		if ((style & 512) != 0 && min < 0)
		{
			// hex text gives the bits of the value: FFFFFFFF is -1 for a signed 32-bit type
			int bits = 65 - Long.numberOfLeadingZeros(max);
			if (v.bitLength() > bits)
				throw new OverflowException("Value was either too large or too small.");
			// A set top bit means the value is negative: for an 8-bit type FF is 255 with bit 7
			// set, so it becomes 255 - 256 = -1.
			if (v.testBit(bits - 1))
				v = v.subtract(BigInteger.ONE.shiftLeft(bits));
		}
		// This check covers decimal text, unsigned hex, and the signed hex values already folded
		// above.
		if (v.compareTo(BigInteger.valueOf(min)) < 0 || v.compareTo(BigInteger.valueOf(max)) > 0)
			throw new OverflowException("Value was either too large or too small.");
		return v.longValue();
	}

	private static BigInteger parseBig(String s, int style, IFormatProvider provider)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		// Hex text cannot carry a sign, prefix or separators; only the white-space bits apply, and
		// every remaining character must be a hex digit.
		if ((style & 512) != 0)
		{
			String t = trimWhite(s, style);
			if (t.isEmpty())
				throw new FormatException("Input string was not in a correct format.");
			for (int i = 0; i < t.length(); i++)
				if (Character.digit(t.charAt(i), 16) < 0)
					throw new FormatException("Input string was not in a correct format.");
			return new BigInteger(t, 16);
		}
		BigDecimal d = parseDecimal(s, style, provider);
		try
		{
			// A fractional value such as 1.5 throws OverflowException here, not FormatException,
			// while 1.0 or 1e2 pass as 1 and 100.
			return d.toBigIntegerExact();
		}
		catch (ArithmeticException e)
		{
			throw new OverflowException("Value was either too large or too small for an integral type.");
		}
	}

	public static double parseDouble(String s, int style, IFormatProvider provider)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
		String t = trimWhite(s, style);
		// The symbols are compared after trimming white space only; the literal "Infinity" and the
		// infinity sign are accepted in any culture.
		if (t.equals(nfi.getNaNSymbol()))
			return Double.NaN;
		if (t.equals(nfi.getPositiveInfinitySymbol()) || t.equals("Infinity") || t.equals("\u221E"))
			return Double.POSITIVE_INFINITY;
		if (t.equals(nfi.getNegativeInfinitySymbol()) || t.equals("-Infinity") || t.equals("-\u221E"))
			return Double.NEGATIVE_INFINITY;
		BigDecimal d = parseDecimal(s, style, provider);
		double v = d.doubleValue();
		// BigDecimal has no negative zero, so a leading negative sign on a zero result restores
		// -0.0.
		if (v == 0 && t.startsWith(nfi.getNegativeSign()))
			return -0.0;
		return v;
	}

	private static String trimWhite(String s, int style)
	{
		int start = 0, end = s.length();
		if ((style & 1) != 0)
			while (start < end && isWhite(s.charAt(start)))
				start++;
		if ((style & 2) != 0)
			while (end > start && isWhite(s.charAt(end - 1)))
				end--;
		return s.substring(start, end);
	}

	private static boolean isWhite(char c)
	{
		// White space here means the space character and the characters \t through \r.
		return c == ' ' || (c >= '\t' && c <= '\r');
	}

	/** Parses the decimal text allowed by style; throws FormatException on anything else. */
	public static BigDecimal parseDecimal(String s, int style, IFormatProvider provider)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
		String t = trimWhite(s, style);
		boolean negative = false, signSeen = false;
		// Parentheses are removed first and count as the sign, so later sign checks are skipped
		// and "(12)" with bit 16 gives -12.
		if ((style & 16) != 0 && t.startsWith("(") && t.endsWith(")"))
		{
			negative = signSeen = true;
			t = t.substring(1, t.length() - 1);
		}
		if ((style & 256) != 0 && !nfi.getCurrencySymbol().isEmpty())
		{
			// After the currency symbol is removed from either end, white space is trimmed again
			// under the same style bits, so "$ 5" is accepted.
			if (t.startsWith(nfi.getCurrencySymbol()))
				t = trimWhite(t.substring(nfi.getCurrencySymbol().length()), style);
			else if (t.endsWith(nfi.getCurrencySymbol()))
				t = trimWhite(t.substring(0, t.length() - nfi.getCurrencySymbol().length()), style);
		}
		if ((style & 4) != 0 && !signSeen)
		{
			if (t.startsWith(nfi.getNegativeSign()))
			{
				negative = signSeen = true;
				t = t.substring(nfi.getNegativeSign().length());
			}
			else if (t.startsWith(nfi.getPositiveSign()))
			{
				signSeen = true;
				t = t.substring(nfi.getPositiveSign().length());
			}
			// The currency symbol may also follow a leading sign: with symbol "$" and style 383,
			// "-$5" gives -5.
			if (signSeen && (style & 256) != 0 && t.startsWith(nfi.getCurrencySymbol()) && !nfi.getCurrencySymbol().isEmpty())
				t = t.substring(nfi.getCurrencySymbol().length());
		}
		if ((style & 8) != 0 && !signSeen)
		{
			if (t.endsWith(nfi.getNegativeSign()))
			{
				negative = signSeen = true;
				t = t.substring(0, t.length() - nfi.getNegativeSign().length());
			}
			else if (t.endsWith(nfi.getPositiveSign()))
			{
				signSeen = true;
				t = t.substring(0, t.length() - nfi.getPositiveSign().length());
			}
		}
		// The currency decimal separator is used only when it appears in the text and the number
		// decimal separator does not.
		String dec = (style & 256) != 0 && t.contains(nfi.getCurrencyDecimalSeparator()) && !t.contains(nfi.getNumberDecimalSeparator())
				? nfi.getCurrencyDecimalSeparator() : nfi.getNumberDecimalSeparator();
		String grp = nfi.getNumberGroupSeparator();
		StringBuilder sb = new StringBuilder();
		boolean digits = false, point = false;
		int i = 0;
		// Group separators are skipped only after a digit and before the point, and their spacing
		// is not checked, so "1,2,3" with bit 64 reads as 123.
		while (i < t.length())
		{
			char c = t.charAt(i);
			if (c >= '0' && c <= '9')
			{
				sb.append(c);
				digits = true;
				i++;
			}
			else if ((style & 32) != 0 && !point && t.startsWith(dec, i))
			{
				sb.append('.');
				point = true;
				i += dec.length();
			}
			else if ((style & 64) != 0 && !point && !grp.isEmpty() && t.startsWith(grp, i) && digits)
				i += grp.length();
			else if ((style & 64) != 0 && !point && grp.equals("\u00A0") && c == ' ' && digits)
				i++;
			else
				break;
		}
		// At least one digit is required, so a bare sign or separator is a FormatException.
		if (!digits)
			throw new FormatException("Input string was not in a correct format.");
		int exponent = 0;
		if (i < t.length() && (style & 128) != 0 && (t.charAt(i) == 'e' || t.charAt(i) == 'E'))
		{
			int j = i + 1;
			boolean expNeg = false;
			if (t.startsWith(nfi.getNegativeSign(), j))
			{
				expNeg = true;
				j += nfi.getNegativeSign().length();
			}
			else if (t.startsWith(nfi.getPositiveSign(), j))
				j += nfi.getPositiveSign().length();
			int k = j;
			long e = 0;
			while (k < t.length() && t.charAt(k) >= '0' && t.charAt(k) <= '9')
			{
				// Exponent digits are capped at 100000 so that long exponents cannot overflow the
				// accumulator.
				e = Math.min(e * 10 + (t.charAt(k) - '0'), 100000);
				k++;
			}
			if (k == j)
				throw new FormatException("Input string was not in a correct format.");
			exponent = (int) (expNeg ? -e : e);
			i = k;
		}
		// Anything left over, such as a second point, a trailing letter or a sign the style does
		// not allow, is a FormatException.
		if (i != t.length())
			throw new FormatException("Input string was not in a correct format.");
		BigDecimal d = new BigDecimal(sb.toString());
		if (exponent != 0)
			d = d.scaleByPowerOfTen(exponent);
		return negative ? d.negate() : d;
	}
}
