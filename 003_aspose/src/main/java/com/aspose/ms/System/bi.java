package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.CultureInfo;

/**
 * The string helpers under the short name that 001's engines call them by; each member hands on to
 * the {@link StringExtensions} member it stands for.
 */
public class bi extends StringExtensions
{
	/** String.Empty. */
	public static final String a = Empty;

	protected bi()
	{
	}

	/** String.IsNullOrEmpty. */
	public static boolean a(String s)
	{
		return isNullOrEmpty(s);
	}

	/** String.Concat of the strings. */
	public static String a(String[] values)
	{
		return concat(values);
	}

	/** String.Concat of the objects' texts. */
	public static String a(Object[] values)
	{
		return concat(values);
	}

	/** Concat(object, object). */
	public static String a(String s1, Object o2)
	{
		return concat(new Object[] { s1, o2 });
	}

	/** String.Concat of two strings. */
	public static String a(String s1, String s2)
	{
		return concat(s1, s2);
	}

	/** String.Format. */
	public static String a(String format, Object[] args)
	{
		return format(format, args);
	}

	/** String.Replace. */
	public static String a(String s, String oldValue, String newValue)
	{
		return replace(s, oldValue, newValue);
	}

	/** String.Remove(startIndex, count). */
	public static String a(String s, int startIndex, int count)
	{
		return remove(s, startIndex, count);
	}

	/** new String(c, count). */
	public static String a(char c, int count)
	{
		return fromChar(c, count);
	}

	/** String.Split on one character. */
	public static String[] a(String s, char separator)
	{
		return split(s, separator);
	}

	/** String.Split on strings with StringSplitOptions. */
	public static String[] a(String s, String[] separator, int options)
	{
		return split(s, separator, options);
	}

	/** String.Compare(a, b, ignoreCase). */
	public static int a(String s1, String s2, boolean ignoreCase)
	{
		return compare(s1, s2, ignoreCase);
	}

	/** String.Compare(a, b, ignoreCase, culture). */
	public static int a(String s1, String s2, boolean ignoreCase, CultureInfo culture)
	{
		return compare(s1, s2, ignoreCase, culture);
	}

	/** String.ToLower(culture). */
	public static String a(String s, CultureInfo culture)
	{
		return toLower(s, culture);
	}

	/** String.Trim. */
	public static String b(String s)
	{
		return trim(s);
	}

	/** String.Substring(startIndex, length). */
	public static String b(String s, int startIndex, int length)
	{
		return substring(s, startIndex, length);
	}

	/** String.StartsWith. */
	public static boolean b(String s, String value)
	{
		return startsWith(s, value);
	}

	/** String.TrimStart. */
	public static String c(String s)
	{
		return trimStart(s);
	}

	/** String.EndsWith. */
	public static boolean c(String s, String value)
	{
		return endsWith(s, value);
	}

	/** String.LastIndexOf(char). */
	public static int c(String s, char value)
	{
		return lastIndexOf(s, value);
	}

	/** String.Trim(chars). */
	public static String c(String s, char[] trimChars)
	{
		return trim(s, trimChars);
	}

	/** String.IndexOf(char). */
	public static int d(String s, char value)
	{
		return indexOf(s, value);
	}

	/** String.Substring(startIndex). */
	public static String d(String s, int startIndex)
	{
		return substring(s, startIndex);
	}

	/** String.LastIndexOf(string). */
	public static int d(String s, String value)
	{
		return lastIndexOf(s, value);
	}

	/** String.TrimStart(chars). */
	public static String d(String s, char[] trimChars)
	{
		return trimStart(s, trimChars);
	}

	/** String.ToLower. */
	public static String e(String s)
	{
		return toLower(s);
	}

	/** String.Equals(a, b). */
	public static boolean e(String s1, String s2)
	{
		return equals(s1, s2);
	}

	/** String.TrimEnd(chars). */
	public static String e(String s, char[] trimChars)
	{
		return trimEnd(s, trimChars);
	}

	/** String.ToCharArray. */
	public static char[] f(String s)
	{
		return toCharArray(s);
	}

	/** String.Split on characters. */
	public static String[] f(String s, char... separator)
	{
		return split(s, separator);
	}

	/** String.Compare(a, b). */
	public static int f(String s1, String s2)
	{
		return compare(s1, s2);
	}

	/** String.EndsWith(string, StringComparison). */
	public static boolean b(String s, String value, short comparisonType)
	{
		return endsWith(s, value, comparisonType);
	}

	/** String.IndexOf(string, StringComparison). */
	public static int f(String s, String value, short comparisonType)
	{
		return indexOf(s, value, comparisonType);
	}

	/** String.ToUpper. */
	public static String g(String s)
	{
		return toUpper(s);
	}

	/** String.IndexOf(string). */
	public static int h(String s, String value)
	{
		return indexOf(s, value);
	}

	/** String.Contains. */
	public static boolean i(String s, String value)
	{
		return contains(s, value);
	}
}
