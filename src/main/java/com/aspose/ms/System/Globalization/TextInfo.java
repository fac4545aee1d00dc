/*
 * Upper- and lower-cases characters and strings with the Locale that the held culture's toJava
 * returns.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentNullException;

import java.util.Locale;

/**
 * Casing by the rules of a culture (e.g. Turkish dotted and dotless i).
 */
public class TextInfo
{
	private final CultureInfo culture;

	TextInfo(CultureInfo culture)
	{
		this.culture = culture;
	}

	public String getCultureName()
	{
		return culture.getName();
	}

	private Locale locale()
	{
		return culture.toJava();
	}

	public char toLower(char c)
	{
		// Falls back to Character.toLowerCase when the locale result is longer than one char.
		String s = String.valueOf(c).toLowerCase(locale());
		return s.length() == 1 ? s.charAt(0) : Character.toLowerCase(c);
	}

	public char toUpper(char c)
	{
		// Locale casing can turn one char into several, as 'ß' into "SS"; then the locale-free
		// single-char mapping is used instead.
		String s = String.valueOf(c).toUpperCase(locale());
		return s.length() == 1 ? s.charAt(0) : Character.toUpperCase(c);
	}

	public String toLower(String s)
	{
		if (s == null)
			throw new ArgumentNullException("str");
		return s.toLowerCase(locale());
	}

	public String toUpper(String s)
	{
		if (s == null)
			throw new ArgumentNullException("str");
		return s.toUpperCase(locale());
	}
}
