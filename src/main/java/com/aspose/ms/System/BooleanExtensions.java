/*
 * Formats and parses booleans. toString always yields TrueString or FalseString, whatever provider
 * is given. parse delegates to tryParse and throws FormatException when tryParse reports failure.
 */
package com.aspose.ms.System;

/**
 * Boolean members: the text forms are "True" and "False", parsed without regard to case or
 * surrounding white space.
 */
public final class BooleanExtensions
{
	public static final String TrueString = "True";
	public static final String FalseString = "False";

	private BooleanExtensions()
	{
	}

	public static String toString(boolean value)
	{
		return value ? TrueString : FalseString;
	}

	public static String toString(boolean value, IFormatProvider provider)
	{
		return toString(value);
	}

	public static boolean parse(String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// A one-element array serves as the out parameter that tryParse fills.
		boolean[] result = new boolean[1];
		if (!tryParse(value, result))
			throw new FormatException("String was not recognized as a valid Boolean.");
		return result[0];
	}

	public static boolean tryParse(String value, boolean[] result)
	{
		// Cleared first so that every failed parse leaves false in the slot; result must be
		// non-null and hold at least one element.
		result[0] = false;
		if (value == null)
			return false;
		// String.trim removes every leading and trailing character up to U+0020, which includes
		// NUL and the other control characters, but not U+00A0.
		String t = value.trim();
		while (t.endsWith("\0"))
			t = t.substring(0, t.length() - 1).trim();
		if (t.equalsIgnoreCase(TrueString))
		{
			result[0] = true;
			return true;
		}
		// Reports success for "false" in any case, while result[0] keeps the false set above.
		return t.equalsIgnoreCase(FalseString);
	}

	public static boolean equals(boolean thisValue, boolean value)
	{
		return thisValue == value;
	}

	public static int compareTo(boolean thisValue, boolean value)
	{
		return Boolean.compare(thisValue, value);
	}

	public static int getHashCode(boolean value)
	{
		return value ? 1 : 0;
	}

	public static int getTypeCode()
	{
		return TypeCode.Boolean;
	}
}
