package com.aspose.ms.System.i.a;

import com.aspose.ms.System.Text.RegularExpressions.Regex;

/** Regex's static members under the short name that 001's engines call them by. */
public class e
{
	/** Regex.IsMatch(input, pattern). */
	public static boolean c(String input, String pattern)
	{
		return new Regex(pattern).match(input).getSuccess();
	}
}
