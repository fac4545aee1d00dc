/*
 * Expands date and time format strings into text, one token at a time. formatDateWithZone walks
 * the format and hands each token to a helper: countRepeatedChars measures runs of the same
 * letter, appendZeroPadded writes numbers, and appendQuoted copies literal text. Names, separators
 * and AM/PM designators come from the FormatInfo and its calendar. buildPattern and
 * buildAlternatePattern separately map a single standard specifier letter to a full pattern from
 * FormatInfo. They report through one-element boolean arrays whether that pattern needs a digit
 * check and whether it is special.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.FormatException;

import com.aspose.slides.chars.console.globalization.FormatInfo;
import java.util.TimeZone;

public class DateFormatter
{
	/**
	 * Returns the length of the run of ch that starts at i, counting index i itself without
	 * checking it, so the result is always at least 1. Example: for s "yyyy-MM", i 0 and ch 'y',
	 * the scan stops at index 4 and the result is 4.
	 */
	public static int countRepeatedChars(String s, int i, char ch) {
		int len = s.length();

		int result;
		for(result = i + 1; result < len && s.charAt(result) == ch; ++result) {
		}

		return result - i;
	}

	/**
	 * Fills a 16-char buffer from its end, one digit at a time, then left-pads with '0' until
	 * minDigs digits are written. At least one digit is always produced, so 0 gives "0". Example:
	 * val 7 with minDigs 3 writes '7', leaves minDigs at 2, pads two zeros and appends "007".
	 */
	public static void appendZeroPadded(StringBuffer dst, int val, int minDigs) {
		char[] digs = new char[16];
		int pos = 16;

		while(true) {
			--pos;
			digs[pos] = (char)(48 + val % 10);
			val /= 10;
			--minDigs;
			if (val <= 0) {
				while(minDigs-- > 0) {
					--pos;
					digs[pos] = '0';
				}

				dst.append(new String(digs, pos, 16 - pos));
				return;
			}
		}
	}

	/**
	 * Copies the text between the quote char at i and the next occurrence of the same char into
	 * dst, and returns the number of chars consumed including both quotes. A backslash makes the
	 * following char literal. Example: "'at' x" at i 0 appends "at" and returns 4. A missing
	 * closing quote, or a backslash as the last char, throws FormatException.
	 */
	public static int appendQuoted(String src, int i, StringBuffer dst) {
		int len = src.length();
		int startIndex = i;
		char quote = src.charAt(i++);

		while(i < len) {
			char ch = src.charAt(i++);
			if (ch == quote) {
				return i - startIndex;
			}

			if (ch == '\\') {
				if (i >= len) {
					throw new FormatException("Un-ended quote");
				}

				dst.append(src.charAt(i++));
			} else {
				dst.append(ch);
			}
		}

		throw new FormatException("Un-ended quote");
	}

	/**
	 * Calls buildPattern with isDate false, so R, r and u never set digitCheck, and U yields the
	 * full date-time pattern with digitCheck set.
	 */
	public static String getPattern(char ch, FormatInfo info, boolean[] digitCheck, boolean[] isSpecial) {
		return buildPattern(ch, info, digitCheck, isSpecial, false);
	}

	/**
	 * Both out flags are reset first, so letters that do not set a flag leave it false. Any letter
	 * not listed returns null, and U also returns null when isDate is true.
	 */
	public static String buildPattern(char ch, FormatInfo info, boolean[] digitCheck, boolean[] isSpecial, boolean isDate) {
		digitCheck[0] = false;
		isSpecial[0] = false;
		String result;
		switch (ch) {
			case 'D':
				result = info.getLongDatePattern();
				break;
			case 'F':
				result = info.getFullDateTimePattern();
				break;
			case 'G':
				result = StringExtensions.concat(new String[]{info.getShortDatePattern(), " ", info.getLongTimePattern()});
				break;
			case 'M':
			case 'm':
				result = info.getMonthDayPattern();
				break;
			case 'O':
			case 'o':
				result = info.getRoundTripPattern();
				// The round-trip, RFC 1123, sortable and universal sortable patterns are the only
				// ones marked special.
				isSpecial[0] = true;
				break;
			case 'R':
			case 'r':
				result = info.getRfc1123Pattern();
				// R, r and u request the digit check only when isDate is true, while U requests it
				// only when isDate is false.
				if (isDate) {
					digitCheck[0] = true;
				}

				isSpecial[0] = true;
				break;
			case 'T':
				result = info.getLongTimePattern();
				break;
			case 'U':
				if (isDate) {
					result = null;
				} else {
					result = info.getFullDateTimePattern();
					digitCheck[0] = true;
				}
				break;
			case 'Y':
			case 'y':
				result = info.getYearMonthPattern();
				break;
			case 'd':
				result = info.getShortDatePattern();
				break;
			case 'f':
				result = StringExtensions.concat(new String[]{info.getLongDatePattern(), " ", info.getShortTimePattern()});
				break;
			case 'g':
				result = StringExtensions.concat(new String[]{info.getShortDatePattern(), " ", info.getShortTimePattern()});
				break;
			case 's':
				result = info.getSortableDateTimePattern();
				isSpecial[0] = true;
				break;
			case 't':
				result = info.getShortTimePattern();
				break;
			case 'u':
				result = info.getUniversalSortableDateTimePattern();
				if (isDate) {
					digitCheck[0] = true;
				}

				isSpecial[0] = true;
				break;
			default:
				result = null;
		}

		return result;
	}

	/**
	 * Identical to buildPattern except for F and U. For those two letters this method joins the
	 * long date and long time patterns with a space instead of using the full date-time pattern.
	 */
	public static String buildAlternatePattern(char ch, FormatInfo info, boolean[] digitCheck, boolean[] isSpecial, boolean isDate) {
		digitCheck[0] = false;
		isSpecial[0] = false;
		String result;
		switch (ch) {
			case 'D':
				result = info.getLongDatePattern();
				break;
			case 'F':
				result = StringExtensions.concat(new String[]{info.getLongDatePattern(), " ", info.getLongTimePattern()});
				break;
			case 'G':
				result = StringExtensions.concat(new String[]{info.getShortDatePattern(), " ", info.getLongTimePattern()});
				break;
			case 'M':
			case 'm':
				result = info.getMonthDayPattern();
				break;
			case 'O':
			case 'o':
				result = info.getRoundTripPattern();
				isSpecial[0] = true;
				break;
			case 'R':
			case 'r':
				result = info.getRfc1123Pattern();
				if (isDate) {
					digitCheck[0] = true;
				}

				isSpecial[0] = true;
				break;
			case 'T':
				result = info.getLongTimePattern();
				break;
			case 'U':
				if (isDate) {
					result = null;
				} else {
					result = StringExtensions.concat(new String[]{info.getLongDatePattern(), " ", info.getLongTimePattern()});
					digitCheck[0] = true;
				}
				break;
			case 'Y':
			case 'y':
				result = info.getYearMonthPattern();
				break;
			case 'd':
				result = info.getShortDatePattern();
				break;
			case 'f':
				result = StringExtensions.concat(new String[]{info.getLongDatePattern(), " ", info.getShortTimePattern()});
				break;
			case 'g':
				result = StringExtensions.concat(new String[]{info.getShortDatePattern(), " ", info.getShortTimePattern()});
				break;
			case 's':
				result = info.getSortableDateTimePattern();
				isSpecial[0] = true;
				break;
			case 't':
				result = info.getShortTimePattern();
				break;
			case 'u':
				result = info.getUniversalSortableDateTimePattern();
				if (isDate) {
					digitCheck[0] = true;
				}

				isSpecial[0] = true;
				break;
			default:
				result = null;
		}

		return result;
	}

	/**
	 * Formats a copy of dt with no fixed offset, so the K and z tokens fall back to the default
	 * time zone.
	 */
	public static String formatDate(DateTime dt, String fmt, FormatInfo info) {
		return formatDateWithZone(dt.copy(), null, fmt, info);
	}

	/**
	 * When tz is non-null, it replaces the offset that the JVM default time zone would give for K
	 * and z. A missing quote, a trailing % or backslash, %% or more than seven f or F throws
	 * FormatException.
	 */
	public static String formatDateWithZone(DateTime _dt, TimeZoneOffset tz, String format, FormatInfo info) {
		DateTime dt = _dt;
		StringBuffer dst = new StringBuffer(format.length() + 10);
		int size = 0;
		boolean usescw = false;

		// Every case leaves size at 1 or more, since a run count is at least 1 and the other cases
		// add 1 or 2. Adding size to i therefore always advances the loop.
		for(int i = 0; i < format.length(); i += size) {
			size = 0;
			usescw = false;
			char ch = format.charAt(i);
			switch (ch) {
				case '"':
				case '\'':
					size = appendQuoted(format, i, dst);
					break;
				// A lone % consumes only itself, so the next char is read as its own single-letter
				// token.
				case '%':
					if (i >= format.length() - 1) {
						throw new FormatException("% at end of date time string");
					}

					if (format.charAt(i + 1) == '%') {
						throw new FormatException("%% in date string");
					}

					size = 1;
					break;
				case '/':
					dst.append(info.getDateSeparator());
					++size;
					break;
				case ':':
					dst.append(info.getTimeSeparator());
					++size;
					break;
				// Only a run of exactly four E writes the full day name; runs of any other length
				// are consumed and write nothing.
				case 'E':
					size = countRepeatedChars(format, i, ch);
					if (size == 4) {
						dst.append(info.getDayName(info.getCalendar().getDayOfWeek(dt.copy())));
					}
					break;
				case 'F':
					// 'F' drops trailing zeros of the fraction
					usescw = true;
				// F falls through to here with usescw set, so both letters share the same digit
				// logic.
				case 'f':
					size = countRepeatedChars(format, i, ch);
					int max = 7;
					if (size > max) {
						throw new FormatException("Invalid Format String");
					}

					// The fraction is taken from the ticks within the current second, 10,000,000
					// per second, and cut to size digits. Example: a remainder of 1234567 with
					// "ff" divides by 10^5, giving frac 12, which is written as "12".
					long maxfracvalue = (long)Math.pow(10.0, max - size);
					int frac = (int)(dt.getTicks() % 10000000L / maxfracvalue);
					int startlen = dst.length();
					appendZeroPadded(dst, frac, size);
					// For F, trailing zeros are removed, and if the whole fraction is zero a '.'
					// just before it is removed too. Example: "ss.FFF" with fraction digits 500
					// prints the seconds followed by ".5". A zero fraction prints only the
					// seconds.
					if (usescw) {
						int curlen;
						for(curlen = dst.length(); curlen > startlen && dst.charAt(curlen - 1) == '0'; curlen = dst.length()) {
							dst.setLength(dst.length() - 1);
						}

						if (frac == 0 && startlen > 0 && dst.charAt(startlen - 1) == '.') {
							dst.setLength(dst.length() - 1);
						}
					}
					break;
				// H uses the 24-hour clock, and any run longer than one pads the hour to two
				// digits.
				case 'H':
					size = countRepeatedChars(format, i, ch);
					appendZeroPadded(dst, dt.getHour(), size == 1 ? 1 : 2);
					break;
				case 'K': {
					// Without an explicit offset only local times print one; UTC prints 'Z'
					if (tz == null && dt.getKind() != 2L) {
						if (dt.getKind() == 1L) {
							dst.append('Z');
						}

						++size;
						break;
					}

					// An explicit tz takes priority; otherwise the offset is looked up in the JVM
					// default time zone for this dt.
					TimeZoneOffset offset = tz != null ? tz : TimeZoneLookup.lookup(TimeZone.getDefault(), dt.copy()).getUtcOffset();

					// A zero offset prints with '+'. The magnitudes of the hours and minutes are
					// each formatted to two digits, so an offset of minus five and a half hours
					// prints "-05:30".
					if (offset.getTicks() >= 0L) {
						dst.append('+');
					} else {
						dst.append('-');
					}

					dst.append(Int32Extensions.format(Math.abs(offset.getHours()), "D2"));
					dst.append(':');
					dst.append(Int32Extensions.format(Math.abs(offset.getMinutes()), "D2"));
					++size;
					break;
				}
				// One or two M print the month number padded to the run length, three print the
				// abbreviated name, and four or more print the full name. The genitive name is
				// used instead when the format also contains an unquoted d and info supplies
				// genitive names, which are indexed by month minus one.
				case 'M':
					size = countRepeatedChars(format, i, ch);
					int month = info.getCalendar().getMonth(dt.copy());
					if (size <= 2) {
						appendZeroPadded(dst, month, size);
					} else if (size == 3) {
						dst.append(info.getAbbreviatedMonthName(month));
					} else if (containsDayToken(format) && info.getMonthGenitiveNames() != null && info.getMonthGenitiveNames().length > 0) {
						dst.append(info.getMonthGenitiveNames()[month - 1]);
					} else {
						dst.append(info.getMonthName(month));
					}
					break;
				// A backslash prints the next char literally and consumes both chars.
				case '\\':
					if (i >= format.length() - 1) {
						throw new FormatException("\\ at end of date time string");
					}

					dst.append(format.charAt(i + 1));
					size = 2;
					break;
				// A run of a of any length prints the full designator, chosen by whether the hour
				// is below 12.
				case 'a':
					size = countRepeatedChars(format, i, ch);
					dst.append(dt.getHour() < 12 ? info.getAMDesignator() : info.getPMDesignator());
					break;
				case 'd':
					size = countRepeatedChars(format, i, ch);
					if (size <= 2) {
						int day = info.getCalendar().getDayOfMonth(dt.copy());
						appendZeroPadded(dst, day, size == 1 ? 1 : 2);
					} else if (size == 3) {
						dst.append(info.getAbbreviatedDayName(info.getCalendar().getDayOfWeek(dt.copy())));
					} else {
						dst.append(info.getDayName(info.getCalendar().getDayOfWeek(dt.copy())));
					}
					break;
				case 'g':
					size = countRepeatedChars(format, i, ch);
					dst.append(info.getEraName(info.getCalendar().getEra(dt.copy())));
					break;
				// Uses the 12-hour clock, so hours 0 and 12 both print as 12 and hour 13 prints as
				// 1.
				case 'h':
					size = countRepeatedChars(format, i, ch);
					int hour = dt.getHour() % 12;
					if (hour == 0) {
						hour = 12;
					}

					appendZeroPadded(dst, hour, size == 1 ? 1 : 2);
					break;
				case 'm':
					size = countRepeatedChars(format, i, ch);
					appendZeroPadded(dst, dt.getMinute(), size == 1 ? 1 : 2);
					break;
				case 's':
					size = countRepeatedChars(format, i, ch);
					appendZeroPadded(dst, dt.getSecond(), size == 1 ? 1 : 2);
					break;
				case 't':
					size = countRepeatedChars(format, i, ch);
					String str = dt.getHour() < 12 ? info.getAMDesignator() : info.getPMDesignator();
					// A single t prints only the first char of the designator, or nothing if the
					// designator is empty.
					if (size == 1) {
						if (str.length() >= 1) {
							dst.append(str.charAt(0));
						}
					} else {
						dst.append(str);
					}
					break;
				case 'y':
					int year;
					int len;
					size = countRepeatedChars(format, i, ch);
					// One or two y print the year modulo 100 padded to the run length; longer runs
					// print the full year padded to the run length. Example: for year 2009, y
					// gives "9", yy gives "09" and yyyy gives "2009".
					if (size <= 2) {
						year = info.getCalendar().getYear(dt.copy()) % 100;
						len = size;
						appendZeroPadded(dst, year, len);
					} else {
						year = info.getCalendar().getYear(dt.copy());
						len = size;
						appendZeroPadded(dst, year, len);
					}
					break;
				case 'z': {
					size = countRepeatedChars(format, i, ch);
					TimeZoneOffset offset = tz != null ? tz : TimeZoneLookup.lookup(TimeZone.getDefault(), dt.copy()).getUtcOffset();

					if (offset.getTicks() >= 0L) {
						dst.append('+');
					} else {
						dst.append('-');
					}

					// For an offset of plus one hour, z prints "+1", zz prints "+01", and three or
					// more z print "+01:00".
					switch (size) {
						case 1:
							dst.append(Math.abs(offset.getHours()));
							break;
						case 2:
							dst.append(Int32Extensions.format(Math.abs(offset.getHours()), "D2"));
							break;
						default:
							dst.append(Int32Extensions.format(Math.abs(offset.getHours()), "D2"));
							dst.append(':');
							dst.append(Int32Extensions.format(Math.abs(offset.getMinutes()), "D2"));
					}
					break;
				}
				default:
					// Any other char is copied as-is and consumes one position.
					dst.append(ch);
					++size;
			}
		}

		return dst.toString();
	}

	// True when the format has a 'd' outside single quotes
	private static boolean containsDayToken(String fmt) {
		// Only single quotes toggle the quoted state, so a d inside double quotes or after a
		// backslash still counts.
		boolean instr = false;
		char[] chars = StringExtensions.toCharArray(fmt);
		int count = chars.length;

		for(int index = 0; index < count; ++index) {
			char ch = chars[index];
			if (ch == '\'') {
				instr = !instr;
			}

			if (ch == 'd' && !instr) {
				return true;
			}
		}

		return false;
	}
}
