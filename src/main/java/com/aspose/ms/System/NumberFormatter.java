/*
 * Turns integers, doubles and decimals into text using a .NET-style format string, reading
 * separators, symbols and patterns from the provider's NumberFormatInfo. Each entry point converts
 * its value to BigInteger or BigDecimal and hands it to formatInteger, formatDouble or
 * formatDecimal, which branch on the first letter of the format. parsePrecision returns -2 to
 * route a custom pattern to custom. formatInteger passes the letters it does not handle to
 * formatDecimal, and both reuse general for G-style text. The class keeps no state beyond its
 * constant pattern tables.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.NumberFormatInfo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Formats numbers with .NET standard (C, D, E, F, G, N, P, R, X) and custom ("0.##", "#,##0", "0e0")
 * format strings. Integral values are given with their bit width, so hex of a negative value is
 * its two's complement in that width; doubles round half away from zero on their exact value.
 */
public final class NumberFormatter
{
	private NumberFormatter()
	{
	}

	public static String formatUInt16(String format, int value, IFormatProvider provider)
	{
		// Masking with 0xFFFF reads the low 16 bits as unsigned, so -1 formats as 65535; the
		// result is never negative.
		return formatInteger(format, BigInteger.valueOf(value & 0xFFFF), 16, NumberFormatInfo.getInstance(provider));
	}

	public static String formatUInt32(String format, long value, IFormatProvider provider)
	{
		// The L suffix matters: an int literal 0xFFFFFFFF would widen to -1L and mask nothing,
		// while this mask keeps 32 bits as an unsigned value.
		return formatInteger(format, BigInteger.valueOf(value & 0xFFFFFFFFL), 32, NumberFormatInfo.getInstance(provider));
	}

	public static String formatUnsignedLong(String format, long value, IFormatProvider provider)
	{
		// unsigned reads the sign bit as 2^63, so -1L formats as 18446744073709551615.
		return formatInteger(format, unsigned(value), 64, NumberFormatInfo.getInstance(provider));
	}

	public static String formatUInt64(String format, UInt64 value, IFormatProvider provider)
	{
		return formatUnsignedLong(format, value.longValue(), provider);
	}

	/** Parses unsigned 32-bit values, carried in a long. */
	public static final class UInt32Parser
	{
		public static long parse(String s)
		{
			// Style 7 is leading white, trailing white and leading sign (1 + 2 + 4).
			return parse(s, 7, null);
		}

		public static long parse(String s, int style, IFormatProvider provider)
		{
			// Because min is 0, parseInteger skips its two's-complement hex branch, so hex
			// "FFFFFFFF" parses to 4294967295.
			return NumberParser.parseInteger(s, style, provider, 0, 0xFFFFFFFFL);
		}
	}

	public static UInt64 toUInt64(long value)
	{
		return new UInt64(value);
	}

	public static String format(String format, Decimal value, IFormatProvider provider)
	{
		return formatDecimal(format, value.toJava(), NumberFormatInfo.getInstance(provider));
	}

	static BigInteger unsigned(long value)
	{
		BigInteger b = BigInteger.valueOf(value);
		// Adding 2^64 to a negative long gives its unsigned value: -1 becomes 2^64 - 1.
		return value < 0 ? b.add(BigInteger.ONE.shiftLeft(64)) : b;
	}

	/** Formats any boxed Java number (or UInt64 / Decimal) by its type. */
	public static String formatObject(Object value, String format, IFormatProvider provider)
	{
		NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
		// Each boxed type gets its own bit width; any type not listed, null included, falls
		// through to String.valueOf.
		if (value instanceof Double)
			return formatDouble(format, (Double) value, false, nfi);
		if (value instanceof Float)
			return formatDouble(format, (Float) value, true, nfi);
		if (value instanceof Long)
			return formatInteger(format, BigInteger.valueOf((Long) value), 64, nfi);
		if (value instanceof Integer)
			return formatInteger(format, BigInteger.valueOf((Integer) value), 32, nfi);
		if (value instanceof Short)
			return formatInteger(format, BigInteger.valueOf((Short) value), 16, nfi);
		// Byte is masked to 0..255, so (byte) -1 formats as 255, and as FF with X.
		if (value instanceof Byte)
			return formatInteger(format, BigInteger.valueOf((Byte) value & 0xFF), 8, nfi);
		if (value instanceof UInt64)
			return formatInteger(format, unsigned(((UInt64) value).longValue()), 64, nfi);
		// The width 128 matters only when X meets a negative value.
		if (value instanceof BigInteger)
			return formatInteger(format, (BigInteger) value, 128, nfi);
		if (value instanceof Decimal)
			return formatDecimal(format, ((Decimal) value).toJava(), nfi);
		if (value instanceof BigDecimal)
			return formatDecimal(format, (BigDecimal) value, nfi);
		return String.valueOf(value);
	}

	public static String formatInteger(String format, BigInteger value, int bits, NumberFormatInfo nfi)
	{
		// With no format, the plain decimal digits are printed behind the culture's negative sign.
		if (format == null || format.isEmpty())
			return neg(value.signum() < 0, value.abs().toString(), nfi);
		char f = format.charAt(0);
		int precision = parsePrecision(format);
		// A custom pattern such as "#,##0" goes to custom as an exact BigDecimal.
		if (precision == -2)
			return custom(format, new BigDecimal(value), nfi);
		switch (f)
		{
			case 'X':
			case 'x':
			{
				// X on a negative value adds 2^bits, so -1 with bits 32 becomes FFFFFFFF. pad then
				// left-fills to the precision, so X8 of 255 gives 000000FF; with no precision, -1
				// leaves the text unchanged.
				BigInteger v = value.signum() < 0 ? value.add(BigInteger.ONE.shiftLeft(bits)) : value;
				String s = v.toString(16);
				s = f == 'X' ? s.toUpperCase() : s;
				return pad(s, precision);
			}
			case 'D':
			case 'd':
				// D pads the magnitude first and then adds the sign, so D5 of -42 gives -00042.
				return neg(value.signum() < 0, pad(value.abs().toString(), precision), nfi);
			case 'G':
			case 'g':
				// When the digits outnumber the precision, G switches to E with precision - 1
				// fraction digits, and the regex trims the three-digit exponent to at least two
				// digits. With "+" as the positive sign, G3 of 12345 becomes 1.23E+004 and then
				// 1.23E+04.
				if (precision > 0 && value.abs().toString().length() > precision)
					return formatDecimal("E" + (precision - 1), new BigDecimal(value), nfi).replace('E', f == 'g' ? 'e' : 'E').replaceAll("([Ee][+-])0+(\\d\\d)", "$1$2");
				return neg(value.signum() < 0, value.abs().toString(), nfi);
			case 'R':
			case 'r':
				return neg(value.signum() < 0, value.abs().toString(), nfi);
			default:
				// The remaining standard letters C, E, F, N and P are handled by formatDecimal;
				// unknown letters never get here because parsePrecision sends them to custom.
				return formatDecimal(format, new BigDecimal(value), nfi);
		}
	}

	public static String formatDouble(String format, double value, boolean single, NumberFormatInfo nfi)
	{
		// NaN and infinity are checked before the format is read, so every format, custom patterns
		// included, prints only the culture's symbol.
		if (Double.isNaN(value))
			return nfi.getNaNSymbol();
		if (Double.isInfinite(value))
			return value > 0 ? nfi.getPositiveInfinitySymbol() : nfi.getNegativeInfinitySymbol();
		char f = format == null || format.isEmpty() ? 'G' : format.charAt(0);
		int precision = format == null || format.isEmpty() ? -1 : parsePrecision(format);
		if (precision == -2)
			return custom(format, new BigDecimal(value).round(new java.math.MathContext(single ? 7 : 15, RoundingMode.HALF_UP)), nfi);
		// && binds tighter than ||, so this branch means G without a precision, or R with any
		// precision.
		if ((f == 'G' || f == 'g') && precision <= 0 || f == 'R' || f == 'r')
		{
			// Double.toString gives the shortest decimal that reads back as the same double, so
			// 0.1 stays 0.1. general then uses scientific form from exponent 15 upward (7 for
			// float) and below -4.
			BigDecimal shortest = new BigDecimal(single ? Float.toString((float) value) : Double.toString(value));
			// For zero the sign comes from 1 / value, so -0.0 prints as -0.
			return general(shortest, single ? 7 : 15, f == 'g' ? 'e' : 'E', value < 0 || (value == 0 && 1 / value < 0), nfi);
		}
		// G with a precision rounds the exact binary value half up to that many digits; here -0.0
		// loses its sign because only value < 0 is tested.
		if (f == 'G' || f == 'g')
			return general(new BigDecimal(value).round(new java.math.MathContext(precision, RoundingMode.HALF_UP)), precision,
					f == 'g' ? 'e' : 'E', value < 0, nfi);
		// The other letters see the exact binary value, so F2 of 2.675, whose double lies just
		// below 2.675, gives 2.67.
		return formatDecimal(format, new BigDecimal(value), nfi);
	}

	private static String general(BigDecimal v, int sciLimit, char e, boolean negative, NumberFormatInfo nfi)
	{
		if (v.signum() == 0)
			return negative ? nfi.getNegativeSign() + "0" : "0";
		v = v.stripTrailingZeros();
		// exponent is the power of ten of the leading digit: 12300 strips to 123E2, with precision
		// 3 and scale -2, so exponent = 3 + 2 - 1 = 4.
		int exponent = v.precision() - v.scale() - 1;
		String s;
		// 0.0001 has exponent -4 and stays plain; 0.00001 has exponent -5 and prints as 1E-05.
		if (exponent >= sciLimit || exponent < -4)
		{
			String digits = v.unscaledValue().abs().toString();
			s = digits.substring(0, 1) + (digits.length() > 1 ? nfi.getNumberDecimalSeparator() + digits.substring(1) : "")
					+ e + (exponent < 0 ? nfi.getNegativeSign() : nfi.getPositiveSign()) + pad(Integer.toString(Math.abs(exponent)), 2);
		}
		else
			s = v.abs().toPlainString().replace(".", nfi.getNumberDecimalSeparator());
		return neg(negative && v.signum() != 0, s, nfi);
	}

	public static String formatDecimal(String format, BigDecimal value, NumberFormatInfo nfi)
	{
		// An empty format is treated as G.
		if (format == null || format.isEmpty())
			format = "G";
		char f = format.charAt(0);
		int precision = parsePrecision(format);
		if (precision == -2)
			return custom(format, value, nfi);
		boolean negative = value.signum() < 0;
		BigDecimal abs = value.abs();
		switch (f)
		{
			case 'F':
			case 'f':
			{
				// F rounds the magnitude half up to NumberDecimalDigits when no precision is
				// given, so F0 turns 2.5 into 3 and -2.5 into -3.
				String s = abs.setScale(precision < 0 ? nfi.getNumberDecimalDigits() : precision, RoundingMode.HALF_UP).toPlainString();
				// The sign is dropped when rounding leaves only zeros, so -0.004 with F2 gives
				// 0.00, not -0.00.
				return neg(negative && !isZero(s), s.replace(".", nfi.getNumberDecimalSeparator()), nfi);
			}
			case 'N':
			case 'n':
			{
				String s = abs.setScale(precision < 0 ? nfi.getNumberDecimalDigits() : precision, RoundingMode.HALF_UP).toPlainString();
				s = group(s, nfi.getNumberGroupSeparator(), nfi.getNumberDecimalSeparator());
				return neg(negative && !isZero(s), s, nfi);
			}
			case 'P':
			case 'p':
			{
				// P multiplies by 100 before rounding, so P1 of 0.1234 gives 12.3, which pattern 0
				// turns into "12.3 %".
				String s = abs.movePointRight(2).setScale(precision < 0 ? nfi.getPercentDecimalDigits() : precision, RoundingMode.HALF_UP).toPlainString();
				s = group(s, nfi.getPercentGroupSeparator(), nfi.getPercentDecimalSeparator());
				return negative && !isZero(s) ? applyPattern(PERCENT_NEGATIVE[nfi.getPercentNegativePattern()], s, nfi.getPercentSymbol(), nfi)
						: applyPattern(PERCENT_POSITIVE[nfi.getPercentPositivePattern()], s, nfi.getPercentSymbol(), nfi);
			}
			case 'C':
			case 'c':
			{
				String s = abs.setScale(precision < 0 ? nfi.getCurrencyDecimalDigits() : precision, RoundingMode.HALF_UP).toPlainString();
				s = group(s, nfi.getCurrencyGroupSeparator(), nfi.getCurrencyDecimalSeparator());
				// With CurrencyNegativePattern 0 and symbol "$", C2 of -1234.5 gives ($1,234.50).
				return negative && !isZero(s) ? applyPattern(CURRENCY_NEGATIVE[nfi.getCurrencyNegativePattern()], s, nfi.getCurrencySymbol(), nfi)
						: applyPattern(CURRENCY_POSITIVE[nfi.getCurrencyPositivePattern()], s, nfi.getCurrencySymbol(), nfi);
			}
			case 'E':
			case 'e':
			{
				// E defaults to six fraction digits.
				int p = precision < 0 ? 6 : precision;
				// Zero skips rounding and always prints exponent +000, for example 0.000000E+000.
				if (abs.signum() == 0)
					return "0" + (p > 0 ? nfi.getNumberDecimalSeparator() + repeat('0', p) : "") + f + "+000";
				// Rounding to p + 1 significant digits can carry into a new digit, which the
				// exponent formula picks up: E1 of 9.99 rounds to 1.0E+1 and prints 1.0E+001.
				BigDecimal r = abs.round(new java.math.MathContext(p + 1, RoundingMode.HALF_UP));
				int exponent = r.precision() - r.scale() - 1;
				String digits = r.unscaledValue().toString();
				// Right-padding with zeros covers values that have fewer digits than requested: E2
				// of 5 has unscaled value 5, so the digits become 500 and print as 5.00E+000.
				digits = (digits + repeat('0', p + 1)).substring(0, p + 1);
				String s = digits.substring(0, 1) + (p > 0 ? nfi.getNumberDecimalSeparator() + digits.substring(1) : "") + f
						+ (exponent < 0 ? nfi.getNegativeSign() : nfi.getPositiveSign()) + pad(Integer.toString(Math.abs(exponent)), 3);
				return neg(negative, s, nfi);
			}
			case 'D':
			case 'd':
			case 'X':
			case 'x':
				// D and X accept a decimal only when it is whole: 12.0 strips to 12 and is
				// formatted as a 64-bit integer, while 12.5 throws FormatException.
				if (value.stripTrailingZeros().scale() <= 0)
					return formatInteger(format, value.toBigInteger(), 64, nfi);
				throw new FormatException("Format specifier was invalid.");
			case 'G':
			case 'g':
			case 'R':
			case 'r':
				if (precision > 0)
					value = value.round(new java.math.MathContext(precision, RoundingMode.HALF_UP));
				// Without a precision, G and R print the full decimal in plain form and never
				// switch to scientific, so 1E-10 prints as 0.0000000001.
				if ((f == 'G' || f == 'g') && precision <= 0 || f == 'R' || f == 'r')
					return neg(negative, abs.toPlainString().replace(".", nfi.getNumberDecimalSeparator()), nfi);
				// With a precision, the precision is also the scientific threshold, so G3 of 12345
				// rounds to 1.23E4 and, since 4 >= 3, prints 1.23E+04.
				return general(value, precision, f == 'g' ? 'e' : 'E', negative, nfi);
			default:
				throw new FormatException("Format specifier was invalid.");
		}
	}

	private static boolean isZero(String digits)
	{
		for (int i = 0; i < digits.length(); i++)
			if (digits.charAt(i) >= '1' && digits.charAt(i) <= '9')
				return false;
		return true;
	}

	/** Returns the precision digits of a standard format, -1 when none, or -2 for a custom format. */
	private static int parsePrecision(String format)
	{
		char f = format.charAt(0);
		// A non-letter start, a letter outside the standard set, a suffix of more than two
		// characters or a non-digit suffix all mark a custom pattern: "F2" gives 2, "F" gives -1,
		// and both "F100" and "0.00" give -2.
		if (!Character.isLetter(f) || "CcDdEeFfGgNnPpRrXx".indexOf(f) < 0)
			return -2;
		if (format.length() == 1)
			return -1;
		if (format.length() > 3)
			return -2;
		for (int i = 1; i < format.length(); i++)
			if (!Character.isDigit(format.charAt(i)))
				return -2;
		return Integer.parseInt(format.substring(1));
	}

	private static String neg(boolean negative, String s, NumberFormatInfo nfi)
	{
		return negative ? nfi.getNegativeSign() + s : s;
	}

	/**
	 * These tables are indexed by the NumberFormatInfo pattern numbers; in them, n is the number
	 * and $ or % is the symbol.
	 */
	private static final String[] CURRENCY_POSITIVE = {"$n", "n$", "$ n", "n $"};
	private static final String[] CURRENCY_NEGATIVE = {"($n)", "-$n", "$-n", "$n-", "(n$)", "-n$", "n-$", "n$-", "-n $", "-$ n", "n $-",
			"$ n-", "$ -n", "n- $", "($ n)", "(n $)"};
	private static final String[] PERCENT_POSITIVE = {"n %", "n%", "%n", "% n"};
	private static final String[] PERCENT_NEGATIVE = {"-n %", "-n%", "-%n", "%-n", "%n-", "n-%", "n%-", "-% n", "n %-", "% n-", "% -n", "n- %"};

	/** Fills a .NET currency or percent pattern: n is the number, $ or % the symbol, - the negative sign. */
	private static String applyPattern(String pattern, String n, String symbol, NumberFormatInfo nfi)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : pattern.toCharArray())
			sb.append(c == 'n' ? n : c == '$' || c == '%' ? symbol : c == '-' ? nfi.getNegativeSign() : String.valueOf(c));
		return sb.toString();
	}

	private static String pad(String s, int width)
	{
		// A width that is not larger than the text, -1 included, leaves the text unchanged.
		return s.length() >= width ? s : repeat('0', width - s.length()) + s;
	}

	private static String repeat(char c, int n)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(c);
		return sb.toString();
	}

	private static String group(String plain, String groupSeparator, String decimalSeparator)
	{
		int dot = plain.indexOf('.');
		String intPart = dot < 0 ? plain : plain.substring(0, dot);
		String frac = dot < 0 ? "" : decimalSeparator + plain.substring(dot + 1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < intPart.length(); i++)
		{
			// A separator goes before every digit whose distance from the end is a multiple of
			// three, so 1234567 becomes 1,234,567; the fraction is never grouped.
			if (i > 0 && (intPart.length() - i) % 3 == 0)
				sb.append(groupSeparator);
			sb.append(intPart.charAt(i));
		}
		return sb + frac;
	}

	/** Custom numeric format: '0', '#', '.', ',', '%', '‰', "E0"/"e+0", quoted literals, '\' escapes and ';' sections. */
	private static String custom(String format, BigDecimal value, NumberFormatInfo nfi)
	{
		String[] sections = splitSections(format);
		// The first section is used for positive values and as the fallback for the others.
		String section = sections[0];
		boolean useNegSign = true;
		// A negative value uses the second section without an added minus sign, so -5 with "0;(0)"
		// gives (5).
		if (value.signum() < 0 && sections.length > 1 && !sections[1].isEmpty())
		{
			section = sections[1];
			useNegSign = false;
		}
		else if (value.signum() == 0 && sections.length > 2 && !sections[2].isEmpty())
			section = sections[2];

		// scan the section
		int intZeros = 0, intDigits = 0, fracZeros = 0, fracDigits = 0, scaleCommas = 0, percent = 0, permille = 0;
		boolean seenDot = false, grouping = false, inExponent = false;
		int expDigits = 0;
		boolean expPlus = false;
		char expChar = 0;
		// This first pass only measures the section: it counts placeholders before and after the
		// point, commas, percent and per-mille signs and the exponent marker, and it skips quoted
		// text and escaped characters.
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			if (c == '\'' || c == '"')
			{
				int end = section.indexOf(c, i + 1);
				i = end < 0 ? section.length() : end;
				continue;
			}
			if (c == '\\')
			{
				i++;
				continue;
			}
			if (inExponent)
			{
				if (c == '0')
				{
					expDigits++;
					continue;
				}
				inExponent = false;
			}
			switch (c)
			{
				case '0':
				case '#':
					if (seenDot)
					{
						if (c == '0')
							fracZeros = fracDigits + 1;
						fracDigits++;
					}
					else
					{
						if (c == '0' && intZeros == 0)
							intZeros = intDigits + 1;
						intDigits++;
						// A comma followed by another integer placeholder turns on grouping.
						// Commas left at the end of the integer part divide by 1000 each, so "0,,"
						// shows 1234567 as 1.
						if (scaleCommas > 0)
						{
							grouping = true;
							scaleCommas = 0;
						}
					}
					break;
				case '.':
					seenDot = true;
					break;
				case ',':
					// Commas before the first digit placeholder or after the point have no effect.
					if (!seenDot && intDigits > 0)
						scaleCommas++;
					break;
				case '%':
					percent++;
					break;
				case '\u2030':
					permille++;
					break;
				case 'E':
				case 'e':
					// An E or e counts as the exponent marker only when it is the first such
					// marker and is followed by '0', or by '+' or '-' and then '0'; otherwise it
					// prints as a literal.
					if (expChar == 0 && i + 1 < section.length() && (section.charAt(i + 1) == '0' || ((section.charAt(i + 1) == '+' || section.charAt(i + 1) == '-') && i + 2 < section.length() && section.charAt(i + 2) == '0')))
					{
						expChar = c;
						// Only '+' forces a plus sign on a non-negative exponent; both '-' and a
						// bare '0' show just the minus when it is needed.
						if (section.charAt(i + 1) == '+')
							expPlus = true;
						if (section.charAt(i + 1) != '0')
							i++;
						inExponent = true;
					}
					break;
				default:
					break;
			}
		}
		// intZeros counted from the first '0' to the end of the integer part
		int minInt = intZeros == 0 ? 0 : intDigits - intZeros + 1;
		BigDecimal v = value.abs();
		if (scaleCommas > 0)
			v = v.movePointLeft(3 * scaleCommas);
		// Each % multiplies by 100 and each per-mille sign by 1000, after the comma scaling, so
		// 0.25 with "0%" gives 25%.
		v = v.movePointRight(2 * percent + 3 * permille);
		int exponent = 0;
		if (expChar != 0 && v.signum() != 0)
		{
			// The exponent is chosen so that the integer part fills the integer placeholders. For
			// 12345, "0.00E0" gives exponent 5 - 0 - 1 = 4 and v = 1.2345, printed 1.23E4;
			// "00.0E0" gives exponent 3 and prints 12.3E3.
			int unit = Math.max(1, intDigits);
			exponent = v.precision() - v.scale() - unit;
			v = v.movePointLeft(exponent);
		}
		// The fraction is rounded half up to the number of placeholders after the point.
		v = v.setScale(fracDigits, RoundingMode.HALF_UP);
		String plain = v.toPlainString();
		int dot = plain.indexOf('.');
		String ip = dot < 0 ? plain : plain.substring(0, dot);
		String fp = dot < 0 ? "" : plain.substring(dot + 1);
		// A zero integer part is dropped, so "#.##" prints 0.5 as .5; the loop below puts back the
		// zeros that '0' placeholders require.
		if (ip.equals("0"))
			ip = "";
		while (ip.length() < minInt)
			ip = "0" + ip;
		// Trailing zeros in optional '#' positions are removed, so "0.00##" keeps at least two
		// decimals and at most four.
		while (fp.length() > fracZeros && fp.endsWith("0"))
			fp = fp.substring(0, fp.length() - 1);
		if (grouping)
		{
			StringBuilder g = new StringBuilder();
			for (int i = 0; i < ip.length(); i++)
			{
				if (i > 0 && (ip.length() - i) % 3 == 0)
					g.append(nfi.getNumberGroupSeparator());
				g.append(ip.charAt(i));
			}
			ip = g.toString();
		}
		// resultZero is computed from the printed digits, so -0.001 with "0.00" later prints 0.00
		// without a sign.
		boolean resultZero = isZero(ip + fp);

		StringBuilder sb = new StringBuilder();
		boolean intWritten = false, dotWritten = false;
		int fracPos = 0;
		inExponent = false;
		seenDot = false;
		// The second pass writes the output: all integer digits at the first integer placeholder
		// (or at the point or exponent if one comes first), one fraction digit for each
		// placeholder after the point, and literal text as it stands.
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			if (c == '\'' || c == '"')
			{
				int end = section.indexOf(c, i + 1);
				if (end < 0)
					end = section.length();
				sb.append(section, i + 1, end);
				i = end;
				continue;
			}
			if (c == '\\')
			{
				if (i + 1 < section.length())
					sb.append(section.charAt(++i));
				continue;
			}
			if (inExponent)
			{
				if (c == '0')
					continue;
				inExponent = false;
			}
			switch (c)
			{
				case '0':
				case '#':
					if (!seenDot)
					{
						if (!intWritten)
						{
							// All integer digits are written at once, so digits beyond the
							// placeholders are kept: 12345 with "0" prints 12345.
							sb.append(ip);
							intWritten = true;
						}
					}
					else
					{
						if (fracPos < fp.length())
							sb.append(fp.charAt(fracPos));
						fracPos++;
					}
					break;
				case '.':
					if (!seenDot)
					{
						seenDot = true;
						if (!intWritten)
						{
							sb.append(ip);
							intWritten = true;
						}
						// The separator is written only if fraction digits remain, so 3 with
						// "0.##" prints 3, not "3.".
						if (!fp.isEmpty())
							sb.append(nfi.getNumberDecimalSeparator());
					}
					break;
				case ',':
					// Commas write nothing here, because any grouping is already in ip.
					break;
				case '%':
					sb.append(nfi.getPercentSymbol());
					break;
				case '\u2030':
					sb.append(nfi.getPerMilleSymbol());
					break;
				case 'E':
				case 'e':
					if (c == expChar && !inExponent && i + 1 < section.length() && (section.charAt(i + 1) == '0' || section.charAt(i + 1) == '+' || section.charAt(i + 1) == '-'))
					{
						if (!intWritten)
						{
							sb.append(ip);
							intWritten = true;
						}
						sb.append(c);
						if (exponent < 0)
							sb.append(nfi.getNegativeSign());
						else if (expPlus)
							sb.append(nfi.getPositiveSign());
						if (section.charAt(i + 1) != '0')
							i++;
						// The exponent is zero-padded to the count of '0' after the marker, so 12
						// with "0E000" prints 1E001.
						sb.append(pad(Integer.toString(Math.abs(exponent)), Math.max(1, expDigits)));
						inExponent = true;
						break;
					}
					sb.append(c);
					break;
				default:
					sb.append(c);
					break;
			}
		}
		// A section with no placeholder, point or exponent still shows the number in front, so 5
		// with "abc" gives 5abc.
		if (!intWritten && !seenDot)
			sb.insert(0, ip);
		String s = sb.toString();
		// The sign goes in front of the whole text, literals included, unless a negative section
		// was chosen or the printed digits are all zero.
		if (value.signum() < 0 && useNegSign && !resultZero)
			s = nfi.getNegativeSign() + s;
		return s;
	}

	/**
	 * Splits at ';' except inside quotes or after a backslash, keeping quotes and escapes in each
	 * section so that custom can interpret them again. "0;(0)" gives two sections, and a trailing
	 * ';' adds an empty one.
	 */
	private static String[] splitSections(String format)
	{
		java.util.List<String> list = new java.util.ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < format.length(); i++)
		{
			char c = format.charAt(i);
			if (c == '\\' && i + 1 < format.length())
			{
				sb.append(c).append(format.charAt(++i));
				continue;
			}
			if (c == '\'' || c == '"')
			{
				int end = format.indexOf(c, i + 1);
				// An unclosed quote extends to the end of the format.
				if (end < 0)
					end = format.length() - 1;
				sb.append(format, i, end + 1);
				i = end;
				continue;
			}
			if (c == ';')
			{
				list.add(sb.toString());
				sb.setLength(0);
				continue;
			}
			sb.append(c);
		}
		list.add(sb.toString());
		return list.toArray(new String[0]);
	}
}
