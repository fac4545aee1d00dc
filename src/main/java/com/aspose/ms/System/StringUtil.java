package com.aspose.ms.System;

import java.util.Locale;

/**
 * StringExtensions under the name 001's callers use, with the other names they give its members.
 */
public class StringUtil extends StringExtensions
{
	public static final String EMPTY = "";

	protected StringUtil()
	{
	}

	public static boolean isNotEmpty(String s)
	{
		return !isNullOrEmpty(s);
	}

	public static boolean textEquals(String a, String b)
	{
		return equals(a, b);
	}

	public static String append(String s, String value)
	{
		return plusEqOperator(s, value);
	}

	public static String substr(String s, int startIndex, int length)
	{
		return substring(s, startIndex, length);
	}

	public static String substringFrom(String s, int startIndex)
	{
		return substring(s, startIndex);
	}

	public static String joinStrings(String... values)
	{
		return concat(values);
	}

	public static String concatObjects(Object... values)
	{
		return concat(values);
	}

	public static int indexOfFrom(String s, String value, int startIndex)
	{
		return indexOf(s, value, startIndex);
	}

	public static String repeat(char c, int count)
	{
		return newString(c, count);
	}

	public static String repeat(String s, int count)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(s);
		return sb.toString();
	}

	public static String fromChars(char[] chars)
	{
		return newString(chars);
	}

	public static String insertAt(String s, int startIndex, String value)
	{
		return insert(s, startIndex, value);
	}

	/** Trims the given characters (white space when none are given) from both ends. */
	public static String stripChars(String s, char... chars)
	{
		return trim(s, chars);
	}

	public static String trimChars(String s, char[] chars)
	{
		return trim(s, chars);
	}

	public static String trimLeading(String s)
	{
		return trimStart(s);
	}

	public static String replaceChar(String s, char oldChar, char newChar)
	{
		return replace(s, oldChar, newChar);
	}

	/** StringExtensions.replace, but a blank token (one of the code's hidden strings) matches nothing. */
	public static String replace(String s, String oldValue, String newValue)
	{
		return oldValue != null && oldValue.length() == 0 ? s : StringExtensions.replace(s, oldValue, newValue);
	}

	public static boolean equalsIgnoreCase(String a, String b)
	{
		return equals(a, b, (short) 5);
	}

	public static int countChar(String s, char c)
	{
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == c)
				n++;
		return n;
	}

	public static String toLowerCase(String s)
	{
		return toLower(s);
	}

	/** The form names are looked up by: trimmed and lower-cased; null stays null. */
	public static String normalize(String name)
	{
		return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
	}

	public static String normalizeKey(String key)
	{
		return normalize(key);
	}
}
