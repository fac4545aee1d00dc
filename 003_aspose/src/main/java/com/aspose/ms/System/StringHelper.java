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
}
