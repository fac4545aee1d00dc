/*
 * Gives StringExtensions' helpers the extra static names some callers use. Most of them forward
 * unchanged, and a few are built straight on the JDK: NFC normalization, a char copy, null-aware
 * equality and two path helpers.
 */
package com.aspose.ms.System;

/**
 * StringExtensions under the name some of 001's callers use.
 */
public class StringHelper extends StringExtensions
{
	protected StringHelper()
	{
	}

	public static String[] splitAny(String s, char[] separators)
	{
		return split(s, separators);
	}

	public static String repeat(char c, int count)
	{
		return newString(c, count);
	}

	public static int compareWithCulture(String a, String b, boolean ignoreCase, com.aspose.ms.System.Globalization.CultureInfo culture)
	{
		return compare(a, b, ignoreCase, culture);
	}

	public static boolean areEqual(String a, String b)
	{
		// Null equals only null; otherwise String.equals decides, so case and every char count.
		return a == null ? b == null : a.equals(b);
	}

	public static String format(String format, Object[] args)
	{
		return StringExtensions.format(format, args);
	}

	public static final String EMPTY = "";
	/**
	 * Both fields hold the same interned literal, so even == between them is true.
	 */
	public static final String empty = "";

	public static String concatAll(String[] values)
	{
		return concat(values);
	}

	public static String concatAll(Object[] values)
	{
		return concat(values);
	}

	public static String concatStrings(String[] values)
	{
		return concat(values);
	}

	public static String concatObjects(Object[] values)
	{
		return concat(values);
	}

	/** Unicode normalization form C, as String.Normalize() does. */
	public static String normalize(String s)
	{
		return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
	}

	public static String padTo(String s, int totalWidth)
	{
		return padRight(s, totalWidth);
	}

	public static int indexOfChar(String s, char c)
	{
		return s.indexOf(c);
	}

	public static String fromChars(char[] value, int startIndex, int length)
	{
		return newString(value, startIndex, length);
	}

	public static String fromCharArray(char[] value)
	{
		return newString(value);
	}

	public static String charsToString(char[] value)
	{
		return newString(value);
	}

	public static void copyChars(String s, int sourceIndex, char[] destination, int destinationIndex, int count)
	{
		// getChars takes an exclusive end, hence sourceIndex + count: sourceIndex 2 and count 3
		// copy chars 2, 3 and 4.
		s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
	}

	/** Whether two paths name the same file, compared as absolute, normalized paths. */
	public static boolean isSamePath(String a, String b)
	{
		if (a == null || b == null)
		{
			// With a null side the answer is true only when both are null.
			return a == b;
		}
		// Relative paths resolve against the working directory, and normalize drops "." and ".."
		// names, so "a/./b" equals "a/b"; neither file needs to exist.
		return java.nio.file.Paths.get(a).toAbsolutePath().normalize().equals(java.nio.file.Paths.get(b).toAbsolutePath().normalize());
	}

	/** The directory part of a path; empty when the path names no directory. */
	public static String getDirectoryName(String path)
	{
		// getParent is null for a bare name such as "file.txt", while "dir/file.txt" gives "dir".
		java.nio.file.Path parent = java.nio.file.Paths.get(path).getParent();
		return parent == null ? "" : parent.toString();
	}
}
