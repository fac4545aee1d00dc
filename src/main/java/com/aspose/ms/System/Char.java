/*
 * Character classification and conversion built on java.lang.Character. getUnicodeCategory maps
 * Java's general categories onto a 0..29 numbering, which isPunctuation depends on. Each
 * String-and-index overload goes through at, which checks the index before delegating to the char
 * form. Case conversion ignores any culture argument. getNumericValue adds a fallback for fraction
 * characters that Java reports without an integer value.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Globalization.CultureInfo;
import java.text.Normalizer;

/**
 * Char members over Java char. White space is .NET's set: the Unicode space separators, line
 * and paragraph separators, tab to carriage return, U+0085 and U+00A0.
 */
public final class Char
{
	public static final char MaxValue = '\uffff';
	public static final char MinValue = '\0';

	private Char()
	{
	}

	public static boolean isWhiteSpace(char c)
	{
		// Tab through carriage return and U+0085 are control characters, which
		// Character.isSpaceChar does not include; isSpaceChar adds the space, line and paragraph
		// separator categories.
		return c == ' ' || (c >= '\t' && c <= '\r') || c == '\u0085' || c == '\u00a0' || Character.isSpaceChar(c);
	}

	public static boolean isWhiteSpace(String s, int index)
	{
		return isWhiteSpace(at(s, index));
	}

	public static boolean isDigit(char c)
	{
		// Only the decimal digit category counts, so superscript digits and Roman numerals give
		// false.
		return Character.getType(c) == Character.DECIMAL_DIGIT_NUMBER;
	}

	public static boolean isDigit(String s, int index)
	{
		return isDigit(at(s, index));
	}

	public static boolean isLetter(char c)
	{
		return Character.isLetter(c);
	}

	public static boolean isLetter(String s, int index)
	{
		return isLetter(at(s, index));
	}

	public static boolean isLetterOrDigit(char c)
	{
		return isLetter(c) || isDigit(c);
	}

	public static boolean isLetterOrDigit(String s, int index)
	{
		return isLetterOrDigit(at(s, index));
	}

	public static boolean isUpper(char c)
	{
		return Character.isUpperCase(c);
	}

	public static boolean isLower(char c)
	{
		return Character.isLowerCase(c);
	}

	public static boolean isSurrogate(char c)
	{
		return Character.isSurrogate(c);
	}

	public static boolean isHighSurrogate(char c)
	{
		return Character.isHighSurrogate(c);
	}

	public static boolean isLowSurrogate(char c)
	{
		return Character.isLowSurrogate(c);
	}

	public static int convertToUtf32(char highSurrogate, char lowSurrogate)
	{
		if (!Character.isHighSurrogate(highSurrogate))
			throw new ArgumentOutOfRangeException("highSurrogate", "A valid high surrogate character is between 0xd800 and 0xdbff, inclusive.");
		if (!Character.isLowSurrogate(lowSurrogate))
			throw new ArgumentOutOfRangeException("lowSurrogate", "A valid low surrogate character is between 0xdc00 and 0xdfff, inclusive.");
		// Both halves are checked first, so toCodePoint only ever sees a valid pair.
		return Character.toCodePoint(highSurrogate, lowSurrogate);
	}

	public static String convertFromUtf32(int utf32)
	{
		// Rejects negative values, values past U+10FFFF and the surrogate range, so toChars
		// returns either one char or a valid surrogate pair.
		if (utf32 < 0 || utf32 > 0x10FFFF || (utf32 >= 0xD800 && utf32 <= 0xDFFF))
			throw new ArgumentOutOfRangeException("utf32", "A valid UTF32 value is between 0x000000 and 0x10ffff, inclusive, and should not include surrogate codepoint values (0x00d800 ~ 0x00dfff).");
		return new String(Character.toChars(utf32));
	}

	public static boolean isPunctuation(char c)
	{
		int t = getUnicodeCategory(c);
		// 18 through 24 are the seven punctuation categories in getUnicodeCategory's numbering,
		// from connector through other punctuation.
		return t >= 18 && t <= 24;
	}

	public static boolean isControl(char c)
	{
		// Character.isISOControl is true only for U+0000..U+001F and U+007F..U+009F.
		return Character.isISOControl(c);
	}

	/**
	 * The .NET UnicodeCategory number: 0 UppercaseLetter .. 29 OtherNotAssigned, e.g. 17
	 * PrivateUse, 18 ConnectorPunctuation.
	 */
	public static int getUnicodeCategory(char c)
	{
		// Lone surrogate code units map to 16. The default arm also catches UNASSIGNED, so
		// unassigned code units report 29.
		switch (Character.getType(c))
		{
			case Character.UPPERCASE_LETTER: return 0;
			case Character.LOWERCASE_LETTER: return 1;
			case Character.TITLECASE_LETTER: return 2;
			case Character.MODIFIER_LETTER: return 3;
			case Character.OTHER_LETTER: return 4;
			case Character.NON_SPACING_MARK: return 5;
			case Character.COMBINING_SPACING_MARK: return 6;
			case Character.ENCLOSING_MARK: return 7;
			case Character.DECIMAL_DIGIT_NUMBER: return 8;
			case Character.LETTER_NUMBER: return 9;
			case Character.OTHER_NUMBER: return 10;
			case Character.SPACE_SEPARATOR: return 11;
			case Character.LINE_SEPARATOR: return 12;
			case Character.PARAGRAPH_SEPARATOR: return 13;
			case Character.CONTROL: return 14;
			case Character.FORMAT: return 15;
			case Character.SURROGATE: return 16;
			case Character.PRIVATE_USE: return 17;
			case Character.CONNECTOR_PUNCTUATION: return 18;
			case Character.DASH_PUNCTUATION: return 19;
			case Character.START_PUNCTUATION: return 20;
			case Character.END_PUNCTUATION: return 21;
			case Character.INITIAL_QUOTE_PUNCTUATION: return 22;
			case Character.FINAL_QUOTE_PUNCTUATION: return 23;
			case Character.OTHER_PUNCTUATION: return 24;
			case Character.MATH_SYMBOL: return 25;
			case Character.CURRENCY_SYMBOL: return 26;
			case Character.MODIFIER_SYMBOL: return 27;
			case Character.OTHER_SYMBOL: return 28;
			default: return 29;
		}
	}

	public static char toUpper(char c)
	{
		return Character.toUpperCase(c);
	}

	public static char toUpper(char c, CultureInfo culture)
	{
		// The culture is ignored, so the result is always the same as toUpper(c).
		return Character.toUpperCase(c);
	}

	public static char toUpperInvariant(char c)
	{
		return Character.toUpperCase(c);
	}

	public static char toLower(char c)
	{
		return Character.toLowerCase(c);
	}

	public static char toLower(char c, CultureInfo culture)
	{
		// The culture is ignored here as well.
		return Character.toLowerCase(c);
	}

	public static char toLowerInvariant(char c)
	{
		return Character.toLowerCase(c);
	}

	public static String toString(char c)
	{
		return String.valueOf(c);
	}

	/** toString under the names 001's callers use. */
	public static String charToString(char c)
	{
		return toString(c);
	}

	public static String charToStringCulture(char c, IFormatProvider provider)
	{
		return toString(c);
	}

	public static char parse(String s)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		if (s.length() != 1)
			throw new FormatException("String must be exactly one character long.");
		return s.charAt(0);
	}

	public static double getNumericValue(char c)
	{
		// Letters return -1 first because Character.getNumericValue gives letters such as 'a' a
		// value (10).
		if (Character.isLetter(c))
			return -1;
		int v = Character.getNumericValue(c);
		// -2 means Java knows a value that is not a non-negative integer, as for ½; fractionValue
		// then tries to compute it.
		if (v == -2)
			return fractionValue(c);
		return v;
	}

	private static double fractionValue(char c)
	{
		// NFKD splits a vulgar fraction into digits around U+2044 FRACTION SLASH; for example, ½
		// becomes "1⁄2", giving 1 / 2 = 0.5.
		String d = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKD);
		int slash = d.indexOf('\u2044');
		// The slash needs text on both sides. If it lacks that, or if either side does not parse
		// as a number, the -2 that Java reported is returned.
		if (slash > 0 && slash < d.length() - 1)
		{
			try
			{
				return Double.parseDouble(d.substring(0, slash)) / Double.parseDouble(d.substring(slash + 1));
			}
			catch (NumberFormatException e)
			{
			}
		}
		return -2;
	}

	private static char at(String s, int index)
	{
		// Checks null and range first, so every String-and-index overload throws these exceptions
		// rather than Java's own.
		if (s == null)
			throw new ArgumentNullException("s");
		if (index < 0 || index >= s.length())
			throw new ArgumentOutOfRangeException("index");
		return s.charAt(index);
	}
}
