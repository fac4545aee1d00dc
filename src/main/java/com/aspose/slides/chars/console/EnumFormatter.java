/*
 * Turns an enum value into text according to a one-letter format spec. G and F return the name
 * from Enum.getName, D returns the decimal number, and X is passed to EnumNumericFormatter.format.
 * A null or empty spec means G. The instance methods ignore the provider.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.FormatException;

import com.aspose.ms.System.Enum;

public final class EnumFormatter
{
	public static String formatEnumName(Class<?> type, long value) {
		return Enum.getName(type, value);
	}

	public static String formatEnum(Class<?> enumType, long value, String format) {
		if (format == null || format.length() == 0) {
			format = "G";
		}

		String result;
		// Each letter is tested with StringExtensions.compareByType using type 5; any spec other
		// than G, D, X or F throws FormatException.
		if (StringExtensions.compareByType(format, "G", (short)5) == 0) {
			result = formatEnumName(enumType, value);
		} else if (StringExtensions.compareByType(format, "D", (short)5) == 0) {
			result = EnumNumericFormatter.toDecimalString(value);
		} else if (StringExtensions.compareByType(format, "X", (short)5) == 0) {
			result = EnumNumericFormatter.format(value, format);
		} else {
			if (StringExtensions.compareByType(format, "F", (short)5) != 0) {
				throw new FormatException("Invalid Enum Format Specification");
			}

			result = formatEnumName(enumType, value);
		}

		return result;
	}

	public String formatWithProvider(Class<?> enumType, long value, IFormatProvider provider) {
		return formatEnumName(enumType, value);
	}

	public String formatWithSpec(Class<?> enumType, long value, String format, IFormatProvider provider) {
		return formatEnum(enumType, value, format);
	}
}
