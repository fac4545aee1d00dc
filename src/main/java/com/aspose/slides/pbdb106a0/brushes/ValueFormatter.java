/*
 * Formats and parses dates, integers, doubles and booleans as text, mostly with the invariant
 * culture so results do not shift with locale. parseDoubleInvariant, parseDoubleCulture,
 * parseDateTimeCulture and the double formatting with options or a pattern use the current culture
 * instead, as do the separator and symbol getters. The try-based parsers report failure through a
 * sentinel rather than an exception: DateTime.MIN_VALUE for dates, NaN or 0.0 for doubles,
 * Integer.MIN_VALUE for ints. Each of them passes a one-element array that receives the parsed
 * value.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.CommonUtils;
import com.aspose.slides.chars.console.BooleanHelper;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.DateTimeFormatInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Text.msStringBuilder;

public class ValueFormatter
{
	// RFC 1123 Pattern
	private static final String RFC_1123_PATTERN = "ddd, d MMM yyyy HH':'mm':'ss zzzz";

	private ValueFormatter()
	{
	}

	public static String formatIsoDateTimeZ(DateTime value)
	{
		return DateTime.format(value, "yyyy-MM-dd'T'HH:mm:ssZ", CultureInfo.getInvariantCulture());
	}

	public static String formatIsoDateTimeLocal(DateTime value)
	{
		return DateTime.format(value, "yyyy-MM-ddTHH:mm:ss", CultureInfo.getInvariantCulture());
	}

	public static String formatCompactDateTime(DateTime value)
	{
		return DateTime.format(value, "yyyyMMddHHmmssZ", CultureInfo.getInvariantCulture());
	}

	public static DateTime parseDateTime(String text)
	{
		return parseDateWith(text, CultureInfo.getInvariantCulture());
	}

	/**
	 * Only the last ':' in the formatted text, the one in the offset, is removed; any earlier colons stay.
	 */
	public static String formatRfc1123(DateTime value)
	{
		String text = DateTime.formatLocalized(value, RFC_1123_PATTERN, DateTimeFormatInfo.getInvariantInfo());
		return StringHelper.remove(text, text.lastIndexOf(':'), 1);
	}

	public static DateTime parseRfc1123(String text)
	{
		return DateTime.parse(text, RFC_1123_PATTERN, DateTimeFormatInfo.getInvariantInfo());
	}

	public static String formatIntValue(int value)
	{
		return formatIntegerText(value);
	}

	public static int parseIntRounded(String text)
	{
		// Unparseable text becomes 0.0 and then 0, so "abc" yields 0; otherwise
		// CommonUtils.toInt32 converts the parsed double.
		return CommonUtils.toInt32(parseDoubleOrZero(text));
	}

	public static double parseDoubleOrZero(String text)
	{
		double value = parseDoubleOrNaN(text);
		// Any NaN result becomes 0.0, so a caller cannot tell a failed parse from a real zero.
		return DoubleExtensions.isNaN(value) ? 0.0 : value;
	}

	public static double parseDoubleOrNaN(String text)
	{
		double[] values = { 0.0 };
		// The array acts as an out parameter; on failure its content is ignored and NaN is
		// returned.
		return DoubleExtensions.tryParse(text, 167, CultureInfo.getInvariantCulture(), values) ? values[0] : Double.NaN;
	}

	public static double parseDoubleInvariant(String text)
	{
		double[] values = { 0.0 };
		return DoubleExtensions.tryParse(text, 167, CultureInfo.getCurrentCulture(), values) ? values[0] : Double.NaN;
	}

	public static boolean isNumeric(String text)
	{
		double[] values = { 0.0 };
		// Number-style flags of 0 differ from the 167 used by parseDoubleOrNaN, so the two methods
		// can disagree on the same text.
		return DoubleExtensions.tryParse(text, 0, CultureInfo.getInvariantCulture(), values);
	}

	public static int parseIntValue(String text)
	{
		double[] values = { 0.0 };
		// Integer.MIN_VALUE marks failure, so text that actually holds that value looks the same
		// as a failed parse.
		return DoubleExtensions.tryParse(text, 7, CultureInfo.getInvariantCulture(), values) ? CommonUtils.toInt32(values[0]) : Integer.MIN_VALUE;
	}

	public static boolean tryParseHex(String text, int[] result)
	{
		// The result is reset first, so it reads 0 on every false return.
		result[0] = 0;
		double d = 0.0;
		// "0x1F" is cut to "1F" before parsing; a bare "0x" or "0X" is rejected at once because
		// nothing follows the prefix.
		if (StringHelper.startsWith(text, "0x") || StringHelper.startsWith(text, "0X"))
		{
			if (text.length() < 3)
			{
				return false;
			}
			text = StringHelper.substring(text, 2);
		}

		double[] values = { d };
		boolean success = DoubleExtensions.tryParse(text, 515, CultureInfo.getInvariantCulture(), values);
		double d1 = values[0];
		if (success)
		{
			result[0] = (int)d1;
			return true;
		}
		return false;
	}

	public static int parseLongestIntPrefix(String text)
	{
		int result = Integer.MIN_VALUE;
		// Drops one trailing character per pass until parseIntValue succeeds: "42px" tries "42px",
		// "42p", then "42" and returns 42. Empty text, or text with no parsable prefix, gives
		// Integer.MIN_VALUE.
		while (text.length() > 0)
		{
			result = parseIntValue(text);
			if (result != Integer.MIN_VALUE)
			{
				break;
			}
			text = StringHelper.substring(text, 0, text.length() - 1);

		}
		return result;
	}

	public static double parseDoubleCulture(String text)
	{
		double[] values = { 0.0 };
		return DoubleExtensions.tryParse(text, 383, CultureInfo.getCurrentCulture(), values) ? values[0] : Double.NaN;
	}

	public static DateTime parseDateTimeCulture(String text)
	{
		return parseDateWith(text, CultureInfo.getCurrentCulture());
	}

	private static DateTime parseDateWith(String text, CultureInfo culture)
	{
		DateTime value = new DateTime();
		DateTime[] values = { value };
		// The initial DateTime only fills the out array; DateTime.MIN_VALUE is returned when
		// parsing fails.
		return DateTime.tryParse(text, culture, 16, values) ? values[0] : DateTime.MIN_VALUE;
	}

	public static int parseIntWithFlags(String text)
	{
		// No sentinel is used here, in parseLongValue or in parseIntFlagsStrict; the result, or
		// failure, comes straight from the parse call.
		return Int32Extensions.parse(text, 7, CultureInfo.getInvariantCulture());
	}

	public static long parseLongValue(String text)
	{
		return Int64Extensions.parseLong(text, 7, CultureInfo.getInvariantCulture());
	}

	public static int parseIntFlagsStrict(String text)
	{
		return Int32Extensions.parse(text, 515, CultureInfo.getInvariantCulture());
	}

	public static int tryParseIntOrMin(String text)
	{
		int[] values = { 0 };
		return Int32Extensions.tryParse(text, 515, CultureInfo.getInvariantCulture(), values) ? values[0] : Integer.MIN_VALUE;
	}

	public static boolean isNumberString(String text)
	{
		// Returns the result of BooleanHelper.parse unchanged.
		return BooleanHelper.parse(text);
	}

	public static String formatBoolean(boolean value)
	{
		return value ? "true" : "false";
	}

	public static String formatIntegerText(int value)
	{
		return Int32Extensions.format(value, CultureInfo.getInvariantCulture());
	}

	public static String formatLong(long value)
	{
		return Int64Extensions.format(value, CultureInfo.getInvariantCulture());
	}

	public static String formatIntPadded2(int value)
	{
		// D2 pads with leading zeros to at least two digits, so 7 gives "07"; the D3, D4 and D10
		// variants below pad the same way.
		return Int32Extensions.formatPattern(value, "D2", CultureInfo.getInvariantCulture());
	}

	public static String formatIntPadded3(int value)
	{
		return Int32Extensions.formatPattern(value, "D3", CultureInfo.getInvariantCulture());
	}

	public static String formatIntPadded4(int value)
	{
		return Int32Extensions.formatPattern(value, "D4", CultureInfo.getInvariantCulture());
	}

	public static String formatIntPadded10(int value)
	{
		return Int32Extensions.formatPattern(value, "D10", CultureInfo.getInvariantCulture());
	}

	public static String formatIntOrEmpty(int value)
	{
		// Zero gives an empty string rather than "0"; 5 gives "5".
		return value == 0 ? "" : formatIntegerText(value);
	}

	public static String formatIntHex(int value)
	{
		// X gives uppercase hex and x lowercase, so 255 gives "FF" or "ff"; a number after the
		// letter sets the minimum width, so X4 turns 255 into "00FF".
		return Int32Extensions.formatPattern(value, "X", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHexLower(int value)
	{
		return Int32Extensions.formatPattern(value, "x", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHex2(int value)
	{
		return Int32Extensions.formatPattern(value, "X2", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHexLower2(int value)
	{
		return Int32Extensions.formatPattern(value, "x2", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHex4(int value)
	{
		return Int32Extensions.formatPattern(value, "X4", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHex6(int value)
	{
		return Int32Extensions.formatPattern(value, "X6", CultureInfo.getInvariantCulture());
	}

	public static String formatIntHex8(int value)
	{
		return Int32Extensions.formatPattern(value, "X8", CultureInfo.getInvariantCulture());
	}

	public static String formatDouble(double value)
	{
		return DoubleExtensions.format(value, CultureInfo.getInvariantCulture());
	}

	public static String formatDoubleScientific(double value)
	{
		return DoubleExtensions.formatPattern(value, "###########e0", CultureInfo.getInvariantCulture());
	}

	public static String formatDoubleTwoDecimals(double value)
	{
		// Keeps at most two decimals and drops trailing zeros: 3.14159 gives "3.14" and 2.0 gives
		// "2".
		return DoubleExtensions.formatPattern(value, "0.##", CultureInfo.getInvariantCulture());
	}

	public static String formatDoubleNineDecimals(double value)
	{
		return DoubleExtensions.formatPattern(value, "0.#########", CultureInfo.getInvariantCulture());
	}

	public static String formatFloat(float value)
	{
		// Allows up to eight decimals, one fewer than formatFloatNineDecimals.
		return DoubleExtensions.formatPattern(value, "0.########", CultureInfo.getInvariantCulture());
	}

	public static String formatFloatNineDecimals(float value)
	{
		return DoubleExtensions.formatPattern(value, "0.#########", CultureInfo.getInvariantCulture());
	}

	public static String formatDoubleWithOptions(double value, boolean currency, boolean grouped)
	{
		String pattern;
		// Currency takes priority over grouping. "c" is the standard currency format, and the
		// grouped pattern turns 1234.5 into "1,234.5" using the current culture's separators.
		if (currency)
		{
			pattern = "c";
		}
		else if (grouped)
		{
			pattern = "#,##0.#######";
		}
		else
		{
			pattern = "0.#######";
		}

		return DoubleExtensions.formatPattern(value, pattern, CultureInfo.getCurrentCulture());
	}

	public static String formatDoubleWithPattern(double value, String pattern, boolean percentLiteral)
	{
		String normalized = normalizeNumberPattern(pattern);
		boolean containsPercent = StringHelper.indexOf(normalized, "%") >= 0;
		boolean hasQuotedPercent = StringHelper.indexOf(normalized, "'%'") >= 0;
		// Unless percentLiteral is set, an unquoted % is quoted so it prints as a literal instead
		// of scaling by 100: 12 with "0%" prints "12%" rather than "1200%". If the pattern already
		// contains a quoted '%', nothing is replaced.
		if (containsPercent && !hasQuotedPercent && !percentLiteral)
		{
			normalized = StringHelper.replace(normalized, "%", "'%'");

		}

		return DoubleExtensions.formatPattern(value, normalized, CultureInfo.getCurrentCulture());
	}

	// Replaces the current culture's separators and symbols with the invariant pattern characters.
	private static String normalizeNumberPattern(String pattern)
	{
		NumberFormatInfo format = NumberFormatInfo.getCurrent();
		msStringBuilder builder = new msStringBuilder();
		int index = 0;
		while (index < pattern.length())
		{
			// The decimal separator is checked before the group separator, and multi-character
			// symbols consume their full length. In a culture with "," as decimal and "." as
			// group, "#.##0,00" becomes "#,##0.00".
			if (matchesAt(pattern, index, format.decimalSeparator()))
			{
				builder.append('.');
				index += format.decimalSeparator().length();

			}
			else if (matchesAt(pattern, index, format.groupSeparator()))
			{
				builder.append(',');
				index += format.groupSeparator().length();

			}
			else if (matchesAt(pattern, index, format.percentSymbol()))
			{
				builder.append('%');
				index += format.percentSymbol().length();

			}
			else if (matchesAt(pattern, index, format.perMilleSymbol()))
			{
				builder.append('\u2030');
				index += format.perMilleSymbol().length();

			}
			else
			{
				builder.append(pattern.charAt(index));
				index++;
			}
			
		}
		return builder.toString();
	}

	private static boolean matchesAt(String text, int index, String value)
	{
		return PointPairHolder.regionMatches(text, index, value, 0, value.length());
	}

	public static String getDatePattern()
	{
		return DateTimeFormatInfo.getDateTimeFormat().getDatePattern();
	}

	public static String getTimePattern()
	{
		// The "tt" designator in the current time pattern is replaced with the literal text
		// "am/pm".
		return StringHelper.replace(DateTimeFormatInfo.getDateTimeFormat().getTimePattern(), "tt", "am/pm");
	}

	public static char getDecimalSeparator()
	{
		String text = NumberFormatInfo.getCurrent().decimalSeparator();
		// Falls back to '.' when the current separator is empty; for a multi-character separator
		// only the first character is returned.
		return CommonUtils.isNotEmpty(text) ? text.charAt(0) : '.';
	}

	public static char getGroupSeparator()
	{
		String text = NumberFormatInfo.getCurrent().groupSeparator();
		return CommonUtils.isNotEmpty(text) ? text.charAt(0) : ',';
	}

	public static String getCurrencySymbol()
	{
		return NumberFormatInfo.getCurrent().currencySymbol();
	}
}
