/*
 * Mirrors .NET string behaviour with static methods that take the string as their first argument.
 * Most index and range arguments are checked by checkIndex and checkRange, which throw
 * ArgumentOutOfRangeException. Comparisons that take a StringComparison all lead to
 * compare(String, String, short). Composite formatting is parsed by hand in format, and each item
 * is rendered by formatItem. Trimming and splitting fall back to a .NET-like white space set when
 * no characters are given.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.CultureInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * .NET System.String members as static methods over java.lang.String. Lengths are counts
 * (substring(s, start, length)), and a StringComparison is passed as a short: 0 CurrentCulture,
 * 1 CurrentCultureIgnoreCase, 2 InvariantCulture, 3 InvariantCultureIgnoreCase, 4 Ordinal,
 * 5 OrdinalIgnoreCase. A StringSplitOptions of 1 removes empty entries.
 */
public class StringExtensions
{
	public static final String Empty = "";

	protected StringExtensions()
	{
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrWhiteSpace(String s)
	{
		// trim with no characters removes .NET white space, so "  \t" counts as white space; null
		// also gives true.
		return s == null || trim(s).isEmpty();
	}

	public static String concat(String... values)
	{
		StringBuilder sb = new StringBuilder();
		// A null array or a null element adds nothing, so concat((String[]) null) is "".
		if (values != null)
			for (String v : values)
				if (v != null)
					sb.append(v);
		return sb.toString();
	}

	public static String concat(Object... values)
	{
		StringBuilder sb = new StringBuilder();
		if (values != null)
			for (Object v : values)
				if (v != null)
					sb.append(v);
		return sb.toString();
	}

	public static String plusEqOperator(String s, String value)
	{
		return concat(s, value);
	}

	public static String plusEqOperator(String s, char value)
	{
		// A null string counts as empty, so a null s plus 'x' gives "x".
		return (s == null ? "" : s) + value;
	}

	public static String plusEqOperator(String s, Object value)
	{
		return concat(s, value);
	}

	public static String append(String s, char c)
	{
		return (s == null ? "" : s) + c;
	}

	public static String fromChar(char c, int count)
	{
		return newString(c, count);
	}

	public static String newString(char c, int count)
	{
		if (count < 0)
			throw new ArgumentOutOfRangeException("count");
		// A count of 0 gives the empty string; a negative count has already been rejected.
		char[] chars = new char[count];
		java.util.Arrays.fill(chars, c);
		return new String(chars);
	}

	public static String newString(char[] value)
	{
		// A null array gives "" rather than throwing.
		return value == null ? "" : new String(value);
	}

	public static String newString(char[] value, int startIndex, int length)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// The check is written as startIndex > value.length - length so that startIndex + length
		// cannot overflow. For example, with 5 characters, startIndex 3 and length 3 fail because
		// 3 > 5 - 3.
		if (startIndex < 0 || length < 0 || startIndex > value.length - length)
			throw new ArgumentOutOfRangeException("startIndex");
		return new String(value, startIndex, length);
	}

	public static char[] toCharArray(String s)
	{
		return s.toCharArray();
	}

	public static char[] toCharArray(String s, int startIndex, int length)
	{
		// substring checks the range, so a window past the end throws ArgumentOutOfRangeException.
		return substring(s, startIndex, length).toCharArray();
	}

	// ---- formatting ----

	public static String format(String format, Object... args)
	{
		// A null provider is passed on to the formatting of each item.
		return format((IFormatProvider) null, format, args);
	}

	/**
	 * Composite formatting: "{index[,alignment][:format]}", with "{{" and "}}" for braces. An
	 * argument is formatted by its IFormattable.toString(format, provider) where it has one, a
	 * number by NumberFormatter, anything else by toString(); null gives "".
	 */
	public static String format(IFormatProvider provider, String format, Object... args)
	{
		if (format == null)
			throw new ArgumentNullException("format");
		// A null args array is treated as one null argument, so "{0}" then formats to "".
		if (args == null)
			args = new Object[] { null };
		StringBuilder sb = new StringBuilder(format.length() + 16);
		int i = 0, n = format.length();
		while (i < n)
		{
			char c = format.charAt(i);
			// A lone closing brace is an error; only "}}" writes one brace.
			if (c == '}')
			{
				if (i + 1 < n && format.charAt(i + 1) == '}')
				{
					sb.append('}');
					i += 2;
					continue;
				}
				throw new FormatException("Input string was not in a correct format.");
			}
			if (c != '{')
			{
				sb.append(c);
				i++;
				continue;
			}
			// "{{" writes a literal brace instead of starting an item; for example, "{{{0}}}" with
			// 7 gives "{7}".
			if (i + 1 < n && format.charAt(i + 1) == '{')
			{
				sb.append('{');
				i += 2;
				continue;
			}
			i++;
			// The index is read as decimal digits, at least one, right after the brace; "{ 0}" and
			// "{x}" both throw.
			int index = 0, digits = 0;
			while (i < n && Character.isDigit(format.charAt(i)))
			{
				index = index * 10 + (format.charAt(i++) - '0');
				digits++;
			}
			if (digits == 0)
				throw new FormatException("Input string was not in a correct format.");
			while (i < n && format.charAt(i) == ' ')
				i++;
			int alignment = 0;
			// The optional alignment follows a comma and may be negative, with spaces allowed
			// around it.
			if (i < n && format.charAt(i) == ',')
			{
				i++;
				while (i < n && format.charAt(i) == ' ')
					i++;
				boolean negative = false;
				if (i < n && format.charAt(i) == '-')
				{
					negative = true;
					i++;
				}
				int aDigits = 0;
				while (i < n && Character.isDigit(format.charAt(i)))
				{
					alignment = alignment * 10 + (format.charAt(i++) - '0');
					aDigits++;
				}
				if (aDigits == 0)
					throw new FormatException("Input string was not in a correct format.");
				if (negative)
					alignment = -alignment;
				while (i < n && format.charAt(i) == ' ')
					i++;
			}
			String itemFormat = null;
			// Inside the item format, "}}" and "{{" stand for single braces, and the first lone
			// "}" ends the format. For example, "{0:0}}x}" has the format "0}x".
			if (i < n && format.charAt(i) == ':')
			{
				i++;
				StringBuilder f = new StringBuilder();
				while (i < n)
				{
					char fc = format.charAt(i);
					if (fc == '}' && i + 1 < n && format.charAt(i + 1) == '}')
					{
						f.append('}');
						i += 2;
						continue;
					}
					if (fc == '{' && i + 1 < n && format.charAt(i + 1) == '{')
					{
						f.append('{');
						i += 2;
						continue;
					}
					if (fc == '}')
						break;
					f.append(fc);
					i++;
				}
				itemFormat = f.toString();
			}
			// The item must be closed by "}" right after its index, alignment and format, or the
			// input is rejected.
			if (i >= n || format.charAt(i) != '}')
				throw new FormatException("Input string was not in a correct format.");
			i++;
			// Indexes are zero-based, so "{1}" with one argument throws.
			if (index >= args.length)
				throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
			String text = formatItem(args[index], itemFormat, provider);
			// A positive alignment pads on the left and a negative one pads on the right, and text
			// already as wide as the alignment is not cut. For example, "{0,5}" with "ab" gives "
			// ab" and "{0,-5}" gives "ab   ".
			int pad = Math.abs(alignment) - text.length();
			if (pad > 0 && alignment > 0)
				sb.append(newString(' ', pad));
			sb.append(text);
			if (pad > 0 && alignment < 0)
				sb.append(newString(' ', pad));
		}
		return sb.toString();
	}

	static String formatItem(Object arg, String format, IFormatProvider provider)
	{
		// The checks run in this order, so a Number that is also IFormattable uses its own
		// toString(format, provider); Boolean is written as "True" or "False".
		if (arg == null)
			return "";
		if (arg instanceof IFormattable)
			return ((IFormattable) arg).toString(format, provider);
		if (arg instanceof Number)
			return NumberFormatter.formatObject(arg, format, provider);
		if (arg instanceof Boolean)
			return ((Boolean) arg) ? "True" : "False";
		return arg.toString();
	}

	// ---- comparison ----

	public static boolean equals(String a, String b)
	{
		// The comparison is ordinal and case-sensitive; two nulls are equal, and null against a
		// string is not.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean areEqual(String a, String b)
	{
		return equals(a, b);
	}

	public static boolean equals(String a, String b, short comparisonType)
	{
		// null equals only null, whatever the comparison type.
		if (a == null || b == null)
			return a == b;
		return compare(a, b, comparisonType) == 0;
	}

	public static int compare(String a, String b)
	{
		return compare(a, b, (short) 0);
	}

	public static int compare(String a, String b, boolean ignoreCase)
	{
		return compare(a, b, (short) (ignoreCase ? 1 : 0));
	}

	public static int compare(String a, String b, boolean ignoreCase, CultureInfo culture)
	{
		return compare(a, b, (short) (ignoreCase ? 1 : 0));
	}

	public static int compare(String a, String b, short comparisonType)
	{
		// null sorts before every string and compares equal only to null.
		if (a == null)
			return b == null ? 0 : -1;
		if (b == null)
			return 1;
		switch (comparisonType)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			{
				// Types 0 and 1 use a collator for the default locale, and types 2 and 3 use one
				// for Locale.ROOT. The odd types lower the strength to SECONDARY, so case
				// differences, which are tertiary, no longer count; for example, "a" and "A" give
				// 0 under type 1.
				Collator collator = Collator.getInstance(comparisonType < 2 ? Locale.getDefault() : Locale.ROOT);
				collator.setStrength((comparisonType & 1) != 0 ? Collator.SECONDARY : Collator.TERTIARY);
				int r = collator.compare(a, b);
				// For the case-sensitive culture types, a collator tie is broken ordinally, so two
				// different strings never compare as 0 there.
				if (r == 0 && (comparisonType & 1) == 0)
					r = compareOrdinal(a, b);
				// The collator result is reduced to -1, 0 or 1; the ordinal types return
				// compareTo's raw difference instead.
				return Integer.signum(r);
			}
			case 4:
				return compareOrdinal(a, b);
			case 5:
				return compareOrdinalIgnoreCase(a, b);
			default:
				// Any value outside 0..5 is rejected.
				throw new ArgumentException("The string comparison type passed in is currently not supported.", "comparisonType");
		}
	}

	public static int compareByType(String a, String b, short comparisonType)
	{
		return compare(a, b, comparisonType);
	}

	public static int compare(String a, int indexA, String b, int indexB, int length)
	{
		// Each side is cut to at most length characters, starting at its own index, before the
		// comparison.
		return compare(part(a, indexA, length), part(b, indexB, length));
	}

	public static int compare(String a, int indexA, String b, int indexB, int length, boolean ignoreCase)
	{
		return compare(part(a, indexA, length), part(b, indexB, length), ignoreCase);
	}

	public static int compare(String a, int indexA, String b, int indexB, int length, short comparisonType)
	{
		return compare(part(a, indexA, length), part(b, indexB, length), comparisonType);
	}

	private static String part(String s, int index, int length)
	{
		if (s == null)
			return null;
		if (length < 0 || index < 0 || index > s.length())
			throw new ArgumentOutOfRangeException("length");
		// The window is clipped to the end of the string; for example, part("abc", 1, 10) is "bc".
		// A null string stays null so that compare's null rules still apply.
		return s.substring(index, Math.min(s.length(), index + length));
	}

	public static int compareOrdinal(String a, String b)
	{
		if (a == null)
			return b == null ? 0 : -1;
		if (b == null)
			return 1;
		// compareTo returns the difference of the first differing UTF-16 units, or of the lengths
		// when one string is a prefix of the other.
		return a.compareTo(b);
	}

	public static int compareOrdinal(String a, int indexA, String b, int indexB, int length)
	{
		return compareOrdinal(part(a, indexA, length), part(b, indexB, length));
	}

	private static int compareOrdinalIgnoreCase(String a, String b)
	{
		// Both sides are upper-cased with Locale.ROOT, so the result does not depend on the
		// default locale.
		return a.toUpperCase(Locale.ROOT).compareTo(b.toUpperCase(Locale.ROOT));
	}

	private static boolean ignoreCase(short comparisonType)
	{
		// Bit 0 marks the ignore-case types 1, 3 and 5.
		return (comparisonType & 1) != 0;
	}

	// ---- searching ----

	public static boolean contains(String s, String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return s.contains(value);
	}

	public static boolean startsWith(String s, String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return s.startsWith(value);
	}

	public static boolean startsWith(String s, String value, short comparisonType)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// A value longer than s cannot be a prefix. Comparing only the leading value.length()
		// characters lets the culture and case rules apply to that prefix.
		if (value.length() > s.length())
			return false;
		return compare(s.substring(0, value.length()), value, comparisonType) == 0;
	}

	public static boolean endsWith(String s, String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return s.endsWith(value);
	}

	public static boolean endsWith(String s, String value, short comparisonType)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		if (value.length() > s.length())
			return false;
		return compare(s.substring(s.length() - value.length()), value, comparisonType) == 0;
	}

	public static int indexOf(String s, char value)
	{
		return s.indexOf(value);
	}

	public static int indexOf(String s, char value, int startIndex)
	{
		checkIndex(s, startIndex);
		return s.indexOf(value, startIndex);
	}

	public static int indexOf(String s, char value, int startIndex, int count)
	{
		checkRange(s, startIndex, count);
		int r = s.indexOf(value, startIndex);
		// A hit must start inside [startIndex, startIndex + count), and a later one counts as not
		// found. For example, with "abcabc", 'a', startIndex 1 and count 2, the search finds 3,
		// and 3 >= 3 gives -1.
		return r >= startIndex + count ? -1 : r;
	}

	public static int indexOf(String s, String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return s.indexOf(value);
	}

	public static int indexOf(String s, String value, int startIndex)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		checkIndex(s, startIndex);
		return s.indexOf(value, startIndex);
	}

	public static int indexOf(String s, String value, int startIndex, int count)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		checkRange(s, startIndex, count);
		// Cutting s at the end of the window keeps a match from running past it. For example,
		// "abcd" with "cd", startIndex 0 and count 3 searches "abc" and gives -1.
		return s.substring(0, startIndex + count).indexOf(value, startIndex);
	}

	public static int indexOf(String s, String value, short comparisonType)
	{
		return indexOf(s, value, 0, s.length(), comparisonType);
	}

	public static int indexOf(String s, String value, int startIndex, short comparisonType)
	{
		return indexOf(s, value, startIndex, s.length() - startIndex, comparisonType);
	}

	public static int indexOf(String s, String value, int startIndex, int count, short comparisonType)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		checkRange(s, startIndex, count);
		// regionMatches compares char by char, so every comparison type matches ordinally, with
		// case ignored for the odd ones; an empty value matches at startIndex.
		for (int i = startIndex; i + value.length() <= startIndex + count; i++)
			if (s.regionMatches(ignoreCase(comparisonType), i, value, 0, value.length()))
				return i;
		return -1;
	}

	public static int indexOfAny(String s, char[] anyOf)
	{
		return indexOfAny(s, anyOf, 0, s.length());
	}

	public static int indexOfAny(String s, char[] anyOf, int startIndex)
	{
		return indexOfAny(s, anyOf, startIndex, s.length() - startIndex);
	}

	public static int indexOfAny(String s, char[] anyOf, int startIndex, int count)
	{
		if (anyOf == null)
			throw new ArgumentNullException("anyOf");
		checkRange(s, startIndex, count);
		// Returns the first position whose character is any of anyOf; the order of anyOf does not
		// matter.
		for (int i = startIndex; i < startIndex + count; i++)
			for (char c : anyOf)
				if (s.charAt(i) == c)
					return i;
		return -1;
	}

	public static int lastIndexOf(String s, char value)
	{
		return s.lastIndexOf(value);
	}

	public static int lastIndexOf(String s, char value, int startIndex)
	{
		// An empty string returns -1 before the index check, so any startIndex is accepted in that
		// case.
		if (s.length() == 0)
			return -1;
		checkIndex(s, startIndex);
		return s.lastIndexOf(value, startIndex);
	}

	/** Searches backward from startIndex over count characters. */
	public static int lastIndexOf(String s, char value, int startIndex, int count)
	{
		if (s.length() == 0)
			return -1;
		// The window runs back from startIndex over count characters, from startIndex - count + 1
		// to startIndex, and must lie inside the string.
		if (startIndex < 0 || startIndex >= s.length() || count < 0 || startIndex - count + 1 < 0)
			throw new ArgumentOutOfRangeException("count");
		int r = s.lastIndexOf(value, startIndex);
		// A hit at or before startIndex - count lies outside the window. For example, with
		// "abcabc", 'a', startIndex 5 and count 2, the search finds 3, and 3 <= 3 gives -1.
		return r <= startIndex - count ? -1 : r;
	}

	public static int lastIndexOf(String s, String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return s.lastIndexOf(value);
	}

	public static int lastIndexOf(String s, String value, int startIndex)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// For an empty s, only an empty value is found, at 0.
		if (s.length() == 0)
			return value.length() == 0 ? 0 : -1;
		checkIndex(s, startIndex);
		// .NET matches a value that ends at or before startIndex
		return s.lastIndexOf(value, startIndex - value.length() + 1);
	}

	public static int lastIndexOf(String s, String value, short comparisonType)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// The scan runs back from the last position where value still fits, so the rightmost match
		// wins; an empty value matches at s.length().
		for (int i = s.length() - value.length(); i >= 0; i--)
			if (s.regionMatches(ignoreCase(comparisonType), i, value, 0, value.length()))
				return i;
		return -1;
	}

	public static int lastIndexOfAny(String s, char[] anyOf)
	{
		// The whole string is searched from its last character backwards, and the first character
		// found in anyOf wins.
		for (int i = s.length() - 1; i >= 0; i--)
			for (char c : anyOf)
				if (s.charAt(i) == c)
					return i;
		return -1;
	}

	private static void checkIndex(String s, int startIndex)
	{
		// startIndex may equal s.length(), the position just past the end, which substring, remove
		// and insert accept.
		if (startIndex < 0 || startIndex > s.length())
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
	}

	private static void checkRange(String s, int startIndex, int count)
	{
		checkIndex(s, startIndex);
		// The check is written without startIndex + count so that it cannot overflow. For example,
		// with length 4, startIndex 2 and count 3 fail because 2 > 4 - 3.
		if (count < 0 || startIndex > s.length() - count)
			throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
	}

	// ---- producing ----

	public static String substring(String s, int startIndex)
	{
		checkIndex(s, startIndex);
		return s.substring(startIndex);
	}

	public static String substring(String s, int startIndex, int length)
	{
		checkRange(s, startIndex, length);
		return s.substring(startIndex, startIndex + length);
	}

	public static String remove(String s, int startIndex)
	{
		checkIndex(s, startIndex);
		// Keeps the first startIndex characters and drops the rest.
		return s.substring(0, startIndex);
	}

	public static String remove(String s, int startIndex, int count)
	{
		checkRange(s, startIndex, count);
		return s.substring(0, startIndex) + s.substring(startIndex + count);
	}

	public static String insert(String s, int startIndex, String value)
	{
		checkIndex(s, startIndex);
		return s.substring(0, startIndex) + value + s.substring(startIndex);
	}

	public static String replace(String s, char oldChar, char newChar)
	{
		return s.replace(oldChar, newChar);
	}

	public static String replace(String s, String oldValue, String newValue)
	{
		if (oldValue == null)
			throw new ArgumentNullException("oldValue");
		if (oldValue.length() == 0)
			throw new ArgumentException("String cannot be of zero length.", "oldValue");
		// A null newValue removes each occurrence; an empty oldValue is rejected because it would
		// match everywhere.
		return s.replace(oldValue, newValue == null ? "" : newValue);
	}

	public static String toLower(String s)
	{
		return s.toLowerCase(Locale.getDefault());
	}

	public static String toLower(String s, CultureInfo culture)
	{
		return s.toLowerCase(Locale.ROOT);
	}

	public static String toLowerInvariant(String s)
	{
		return s.toLowerCase(Locale.ROOT);
	}

	public static String toUpper(String s)
	{
		return s.toUpperCase(Locale.getDefault());
	}

	public static String toUpper(String s, CultureInfo culture)
	{
		return s.toUpperCase(Locale.ROOT);
	}

	public static String toUpperInvariant(String s)
	{
		return s.toUpperCase(Locale.ROOT);
	}

	public static String padLeft(String s, int totalWidth)
	{
		return padLeft(s, totalWidth, ' ');
	}

	public static String padLeft(String s, int totalWidth, char paddingChar)
	{
		if (totalWidth < 0)
			throw new ArgumentOutOfRangeException("totalWidth");
		// A totalWidth at or below the length returns s unchanged. For example, padLeft("abc", 2)
		// is "abc" and padLeft("abc", 5, '0') is "00abc".
		return s.length() >= totalWidth ? s : newString(paddingChar, totalWidth - s.length()) + s;
	}

	public static String padRight(String s, int totalWidth)
	{
		return padRight(s, totalWidth, ' ');
	}

	public static String padRight(String s, int totalWidth, char paddingChar)
	{
		if (totalWidth < 0)
			throw new ArgumentOutOfRangeException("totalWidth");
		return s.length() >= totalWidth ? s : s + newString(paddingChar, totalWidth - s.length());
	}

	// ---- trimming: with no characters given, .NET white space is removed ----

	public static String trim(String s)
	{
		return trim(s, (char[]) null);
	}

	public static String trim(String s, char... trimChars)
	{
		// trimStart runs first and trimEnd works on its result; a string made only of trimmed
		// characters gives "".
		return trimEnd(trimStart(s, trimChars), trimChars);
	}

	public static String trimStart(String s)
	{
		return trimStart(s, (char[]) null);
	}

	public static String trimStart(String s, char... trimChars)
	{
		int i = 0;
		while (i < s.length() && isTrimmed(s.charAt(i), trimChars))
			i++;
		return s.substring(i);
	}

	public static String trimEnd(String s)
	{
		return trimEnd(s, (char[]) null);
	}

	public static String trimEnd(String s, char... trimChars)
	{
		int i = s.length();
		while (i > 0 && isTrimmed(s.charAt(i - 1), trimChars))
			i--;
		return s.substring(0, i);
	}

	private static boolean isTrimmed(char c, char[] trimChars)
	{
		// With no characters given, Java white space, Unicode space separators such as the
		// no-break space, and U+0085 are all trimmed.
		if (trimChars == null || trimChars.length == 0)
			return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
		for (char t : trimChars)
			if (t == c)
				return true;
		return false;
	}

	// ---- splitting and joining ----

	public static String[] split(String s, char... separator)
	{
		return split(s, separator, Integer.MAX_VALUE, (short) 0);
	}

	public static String[] split(String s, char[] separator, short options)
	{
		return split(s, separator, Integer.MAX_VALUE, options);
	}

	public static String[] split(String s, char[] separator, int count)
	{
		return split(s, separator, count, (short) 0);
	}

	public static String[] split(String s, char[] separator, int count, short options)
	{
		String[] seps;
		// Each separator char becomes a one-character string; a null or empty array is passed on
		// as null, which means split at white space.
		if (separator == null || separator.length == 0)
			seps = null;
		else
		{
			seps = new String[separator.length];
			for (int i = 0; i < separator.length; i++)
				seps[i] = String.valueOf(separator[i]);
		}
		return split(s, seps, count, options);
	}

	public static String[] split(String s, String[] separator, int options)
	{
		return split(s, separator, Integer.MAX_VALUE, (short) options);
	}

	/** A null or empty separator list splits at white space; with options 1 empty parts are dropped. */
	public static String[] split(String s, String[] separator, int count, short options)
	{
		if (count < 0)
			throw new ArgumentOutOfRangeException("count");
		boolean removeEmpty = (options & 1) != 0;
		ArrayList<String> parts = new ArrayList<String>();
		// A count of 0, or an empty string with empty entries removed, gives no parts; otherwise
		// an empty s gives one empty part.
		if (count == 0 || (removeEmpty && s.length() == 0))
			return new String[0];
		int start = 0, i = 0;
		// Stopping once count - 1 parts are collected leaves the rest of s, separators included,
		// for the last part. For example, "a,b,c" with "," and count 2 gives "a" and "b,c".
		// Dropped empty parts do not count toward the limit.
		while (i < s.length() && parts.size() < count - 1)
		{
			int matched = 0;
			// Separators that are all null or empty act as if none were given.
			if (separator == null || separator.length == 0 || allEmpty(separator))
			{
				if (Character.isWhitespace(s.charAt(i)) || Character.isSpaceChar(s.charAt(i)))
					matched = 1;
			}
			else
				for (String sep : separator)
					if (sep != null && sep.length() > 0 && s.startsWith(sep, i))
					{
						// The first separator in the array that matches at i is taken, not the
						// longest one. For example, with {"a", "ab"}, "xaby" splits at "a" into
						// "x" and "by".
						matched = sep.length();
						break;
					}
			if (matched > 0)
			{
				String part = s.substring(start, i);
				if (!removeEmpty || part.length() > 0)
					parts.add(part);
				i += matched;
				start = i;
			}
			else
				i++;
		}
		// The text after the last separator is always a part, unless it is empty and empty parts
		// are removed; for example, "a," gives "a" and "".
		String last = s.substring(start);
		if (!removeEmpty || last.length() > 0)
			parts.add(last);
		return parts.toArray(new String[0]);
	}

	private static boolean allEmpty(String[] separator)
	{
		for (String sep : separator)
			if (sep != null && sep.length() > 0)
				return false;
		return true;
	}

	public static String join(String separator, String... value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return join(separator, value, 0, value.length);
	}

	public static String join(String separator, String[] value, int startIndex, int count)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// The range check uses subtraction so that startIndex + count cannot overflow.
		if (startIndex < 0 || count < 0 || startIndex > value.length - count)
			throw new ArgumentOutOfRangeException("startIndex");
		StringBuilder sb = new StringBuilder();
		for (int i = startIndex; i < startIndex + count; i++)
		{
			// The separator goes before every element after the first, even a null element, which
			// adds nothing itself. For example, {"a", null, "b"} with "," gives "a,,b".
			if (i > startIndex && separator != null)
				sb.append(separator);
			if (value[i] != null)
				sb.append(value[i]);
		}
		return sb.toString();
	}

	public static String join(String separator, Iterable<?> values)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object v : values)
		{
			// The same rule applies to the Iterable, and a null separator joins the values with
			// nothing between them.
			if (!first && separator != null)
				sb.append(separator);
			if (v != null)
				sb.append(v);
			first = false;
		}
		return sb.toString();
	}

	// ---- names the slides code calls these members by

	public static final String do__2 = Empty;
	/**
	 * Each member from here on forwards its arguments unchanged to the member it calls.
	 */
	public static String do__53(String[] values) { return concat(values); }
	public static String do__54(Object[] values) { return concat(values); }
	public static String do__32(String a, String b) { return concat(a, b); }
	public static String do__14(String format, Object[] args) { return format(format, args); }
	public static boolean int_(String s) { return isNullOrEmpty(s); }
	public static String int__2(String a, String b) { return concat(a, b); }
	public static boolean new__3(String a, String b) { return equals(a, b); }
	public static String byte__2(String s) { return toLower(s); }
	public static String this_(String s) { return toUpper(s); }
	public static String for_(String s) { return trim(s); }
	public static String[] try_(String s, char[] separator) { return split(s, separator); }
	public static String[] do__28(String s, char separator) { return split(s, separator); }
	public static String if__23(String s, int startIndex, int length) { return substring(s, startIndex, length); }
	public static String new__5(String s, int startIndex) { return substring(s, startIndex); }
	public static String do__13(String s, String oldValue, String newValue) { return replace(s, oldValue, newValue); }
	public static String do__12(String s, char oldChar, char newChar) { return replace(s, oldChar, newChar); }
	public static boolean if__9(String s, String value) { return startsWith(s, value); }
	public static boolean for__5(String s, String value) { return endsWith(s, value); }
	public static int int__6(String s, char value) { return indexOf(s, value); }
	public static int if__16(String s, char value, int startIndex) { return indexOf(s, value, startIndex); }
	public static int case__2(String s, String value) { return indexOf(s, value); }
	public static int do__21(String s, char[] anyOf) { return indexOfAny(s, anyOf); }
	// The slides' Portion passes the characters as a string.
	public static int do__21(String s, String anyOf) { return indexOfAny(s, anyOf.toCharArray()); }
	public static char[] goto_(String s) { return toCharArray(s); }
	public static String do__6(char[] value) { return newString(value); }
	public static String do__5(char[] value, int startIndex, int length) { return newString(value, startIndex, length); }
	public static String do__9(char c, int count) { return newString(c, count); }
	public static String do__26(String separator, String[] value) { return join(separator, value); }
}
