/*
 * Fills .NET-style number formatting fields from the JDK's DecimalFormatSymbols and the number,
 * currency and percent patterns of one locale. Separators and symbols come from the symbols
 * object, while group sizes and the currency and percent pattern numbers come from where the
 * symbol sits in each pattern, relative to the first digit and to neighbouring spaces. The sign,
 * NaN and infinity strings and some digit counts are fixed values, not locale data. All fields are
 * public and mutable once built.
 */
package com.aspose.ms.internal.data.culture;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The number formatting of a culture in .NET terms (separators, symbols, group sizes and the .NET
 * currency/percent pattern numbers), read from the JDK's locale data.
 */
public final class NumberFormatData
{
	public int currencyDecimalDigits;
	public String currencyDecimalSeparator;
	public String currencyGroupSeparator;
	public int[] currencyGroupSizes;
	public int currencyNegativePattern;
	public int currencyPositivePattern;
	public String currencySymbol;
	public String nanSymbol;
	public String negativeInfinitySymbol;
	public String negativeSign;
	public int numberDecimalDigits;
	public String numberDecimalSeparator;
	public String numberGroupSeparator;
	public int[] numberGroupSizes;
	public int numberNegativePattern;
	public int percentDecimalDigits;
	public String percentDecimalSeparator;
	public String percentGroupSeparator;
	public int[] percentGroupSizes;
	public int percentNegativePattern;
	public int percentPositivePattern;
	public String percentSymbol;
	public String perMilleSymbol;
	public String positiveInfinitySymbol;
	public String positiveSign;
	public String[] nativeDigits;

	NumberFormatData(Locale locale)
	{
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
		numberDecimalSeparator = String.valueOf(symbols.getDecimalSeparator());
		numberGroupSeparator = String.valueOf(symbols.getGroupingSeparator());
		currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
		currencyGroupSeparator = String.valueOf(symbols.getMonetaryGroupingSeparator());
		// Percent formatting reuses the number separators.
		percentDecimalSeparator = numberDecimalSeparator;
		percentGroupSeparator = numberGroupSeparator;
		negativeSign = String.valueOf(symbols.getMinusSign());
		// These strings are fixed and not taken from the locale.
		positiveSign = "+";
		nanSymbol = "NaN";
		positiveInfinitySymbol = "Infinity";
		negativeInfinitySymbol = "-Infinity";
		percentSymbol = String.valueOf(symbols.getPercent());
		perMilleSymbol = String.valueOf(symbols.getPerMill());
		// A locale with no country, such as a neutral culture, gets the generic currency sign
		// instead of a currency symbol.
		currencySymbol = locale.getCountry().length() == 0 ? "\u00A4" : symbols.getCurrencySymbol();
		nativeDigits = new String[10];
		// Digits run on from the locale's zero digit, so '0' gives "0" to "9".
		for (int i = 0; i < 10; i++)
			nativeDigits[i] = String.valueOf((char) (symbols.getZeroDigit() + i));

		// Fixed defaults, not read from the locale.
		numberDecimalDigits = 2;
		percentDecimalDigits = 2;
		numberNegativePattern = 1;

		// A non-DecimalFormat instance falls back to the given pattern.
		String numberPattern = pattern(NumberFormat.getNumberInstance(locale), "#,##0.###");
		numberGroupSizes = groupSizes(numberPattern);

		NumberFormat currency = NumberFormat.getCurrencyInstance(locale);
		// The currency digit count is the JDK's maximum fraction digits, e.g. 2 for most
		// currencies.
		currencyDecimalDigits = currency.getMaximumFractionDigits();
		String currencyPattern = pattern(currency, "\u00A4#,##0.00");
		currencyGroupSizes = groupSizes(currencyPattern);
		String positive = currencyPattern.split(";")[0];
		// A pattern without the sign gives -1, which counts as symbol first.
		boolean symbolFirst = positive.indexOf('\u00A4') < firstDigit(positive);
		boolean spaced = hasSpaceNextToSymbol(positive, '\u00A4');
		// "¤#,##0.00" gives 0; "#,##0.00 ¤" (symbol after, spaced) gives 3.
		currencyPositivePattern = symbolFirst ? (spaced ? 2 : 0) : (spaced ? 3 : 1);
		// A negative subpattern with a parenthesis picks the bracketed forms 14, 0, 15 or 4;
		// otherwise the minus-sign forms 9, 1, 8 or 5 are used.
		if (currencyPattern.indexOf(';') >= 0 && currencyPattern.split(";")[1].indexOf('(') >= 0)
			currencyNegativePattern = symbolFirst ? (spaced ? 14 : 0) : (spaced ? 15 : 4);
		else
			currencyNegativePattern = symbolFirst ? (spaced ? 9 : 1) : (spaced ? 8 : 5);

		// Only the positive subpattern is read; "#,##0%" has the sign after with no space, giving
		// 1 for both percent patterns.
		String percentPattern = pattern(NumberFormat.getPercentInstance(locale), "#,##0%").split(";")[0];
		percentGroupSizes = groupSizes(percentPattern);
		boolean percentFirst = percentPattern.indexOf('%') < firstDigit(percentPattern);
		boolean percentSpaced = hasSpaceNextToSymbol(percentPattern, '%');
		if (percentFirst)
		{
			percentPositivePattern = percentSpaced ? 3 : 2;
			percentNegativePattern = percentSpaced ? 7 : 2;
		}
		else
		{
			percentPositivePattern = percentSpaced ? 0 : 1;
			percentNegativePattern = percentSpaced ? 0 : 1;
		}
	}

	private static String pattern(NumberFormat format, String fallback)
	{
		return format instanceof DecimalFormat ? ((DecimalFormat) format).toPattern() : fallback;
	}

	private static int firstDigit(String pattern)
	{
		for (int i = 0; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			if (c == '#' || c == '0')
				return i;
		}
		// Returning the length when no digit exists makes any found symbol count as before the
		// digits.
		return pattern.length();
	}

	private static boolean hasSpaceNextToSymbol(String pattern, char symbol)
	{
		// Only the first occurrence of the symbol is checked.
		int i = pattern.indexOf(symbol);
		if (i < 0)
			return false;
		// isSpaceChar also matches the no-break space used by many locales.
		boolean before = i > 0 && Character.isSpaceChar(pattern.charAt(i - 1));
		boolean after = i + 1 < pattern.length() && Character.isSpaceChar(pattern.charAt(i + 1));
		return before || after;
	}

	/** The .NET group sizes of a Java pattern: "#,##,##0.00" gives {3, 2}, "#0.00" gives {}. */
	private static int[] groupSizes(String pattern)
	{
		String positive = pattern.split(";")[0];
		int end = positive.indexOf('.');
		// Without a decimal point, trailing symbols are skipped: in "#,##0%" end stops after '0',
		// at 5, so primary is 5 - 1 - 1 = 3.
		if (end < 0)
		{
			end = positive.length();
			while (end > 0 && "#0,".indexOf(positive.charAt(end - 1)) < 0)
				end--;
		}
		int last = positive.lastIndexOf(',', end);
		if (last < 0)
			return new int[0];
		// Digits between the last comma and the integer end form the primary size.
		int primary = end - last - 1;
		int previous = positive.lastIndexOf(',', last - 1);
		if (previous < 0)
			return new int[] { primary };
		int secondary = last - previous - 1;
		// Equal sizes collapse to one, so "#,###,##0" gives {3}.
		return secondary == primary ? new int[] { primary } : new int[] { primary, secondary };
	}
}
