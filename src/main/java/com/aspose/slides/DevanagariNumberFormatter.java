/*
 * Converts an int into a string of Devanagari digits, left-padded with the Devanagari zero to a
 * minimum width. That width comes from the leading ASCII digits of the format string. A single
 * shared INSTANCE is exposed because the formatter keeps no per-call state.
 */
package com.aspose.slides;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.msStringBuilder;

class DevanagariNumberFormatter implements DigitFormatter {
	private static final char[] DIGITS = new char[]{'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};
	public static final DevanagariNumberFormatter INSTANCE = new DevanagariNumberFormatter();

	@Override
	public String format(String format, int number) {
		msStringBuilder value = new msStringBuilder();
		// Digits are produced least significant first, so they are reversed afterwards; for
		// example, 305 yields ५,०,३ and then ३०५. If the number is zero or negative, this loop
		// never runs and the builder stays empty.
		while (number > 0) {
			value.appendChar(DIGITS[number % 10]);
			number /= 10;
		}
		if (value.length() > 0) {
			int end = value.length()/2;
			for (int i = 0; i < end; i++) {
				char c = value.charAt(i);
				value.setCharAt(i, value.charAt(value.length() - 1 - i));
				value.setCharAt(value.length() - 1 - i, c);
			}
		}
		int mincount = 1;    //minimum number of digits
		if (format != null) {
			// leading decimal digits of the format give the minimum number of digits
			int startIndex = 0;
			for (startIndex = 0; startIndex < format.length(); startIndex++)
				if (format.charAt(startIndex) < '0' || format.charAt(startIndex) > '9')
					break;
			if (startIndex > 0)
				mincount = Int32Extensions.parseInt(startIndex != format.length() ? StringHelper.substring(format, 0, startIndex) : format);
		}
		// With number 7 and format "3", the result is "००७". An empty digit string is padded to at
		// least one zero, because mincount is never below 1 when the format is null or has no
		// leading digits.
		if (mincount > value.length())
			value.insert(0, StringHelper.repeat(DIGITS[0], mincount - value.length()));
		return value.toString();
	}
}
