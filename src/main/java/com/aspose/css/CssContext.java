/*
 * Builds the counter styles for list markers, keyed by their CSS names, each wrapped in a
 * BrushSpec. The constructor first builds the symbol arrays, then registers each style through
 * add. Cyclic styles repeat their single bullet, and the other styles number with ". " as their
 * suffix.
 */
package com.aspose.css;

import com.aspose.css.properties.BrushSpec;
import com.aspose.css.properties.BrushSpec.CounterStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * The CSS context of a document: the counter styles known by name (CSS's predefined list marker
 * styles; "none" is not one, so it writes no marker).
 */
public class CssContext
{
	/** The counter styles by name. */
	public final Map<String, BrushSpec> counterStyles = new HashMap<String, BrushSpec>();

	public CssContext()
	{
		String[] digits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		// The weights pair index by index with roman, and they include the subtractive pairs.
		// Additive formatting from the largest weight then writes 1994 as M, CM, XC, IV, giving
		// "MCMXCIV".
		int[] romanWeights = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
		String[] roman = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
		String[] lowerRoman = new String[roman.length];
		for (int index = 0; index < roman.length; index++)
		{
			lowerRoman[index] = roman[index].toLowerCase();
		}
		String[] lower = new String[26];
		String[] upper = new String[26];
		for (int index = 0; index < 26; index++)
		{
			lower[index] = String.valueOf((char) ('a' + index));
			upper[index] = String.valueOf((char) ('A' + index));
		}
		String[] greek = new String[24];
		// letter advances on every pass, but index advances only when a letter is stored. The 25
		// code points from U+03B1 to U+03C9, minus final sigma, fill exactly 24 slots.
		for (int index = 0, letter = 0x3b1; index < 24; letter++)
		{
			// final sigma (U+03C2) is not a counter symbol
			if (letter != 0x3c2)
			{
				greek[index++] = String.valueOf((char) letter);
			}
		}
		add("disc", new CounterStyle(CounterStyle.CYCLIC, new String[] { "\u2022" }, null, " ", 0));
		add("circle", new CounterStyle(CounterStyle.CYCLIC, new String[] { "\u25e6" }, null, " ", 0));
		add("square", new CounterStyle(CounterStyle.CYCLIC, new String[] { "\u25aa" }, null, " ", 0));
		add("decimal", new CounterStyle(CounterStyle.NUMERIC, digits, null, ". ", 0));
		// A pad of 2 makes 7 come out as "07. ", while 12 stays "12. ".
		add("decimal-leading-zero", new CounterStyle(CounterStyle.NUMERIC, digits, null, ". ", 2));
		add("lower-roman", new CounterStyle(CounterStyle.ADDITIVE, lowerRoman, romanWeights, ". ", 0));
		add("upper-roman", new CounterStyle(CounterStyle.ADDITIVE, roman, romanWeights, ". ", 0));
		add("lower-greek", new CounterStyle(CounterStyle.ALPHABETIC, greek, null, ". ", 0));
		add("lower-alpha", new CounterStyle(CounterStyle.ALPHABETIC, lower, null, ". ", 0));
		add("lower-latin", new CounterStyle(CounterStyle.ALPHABETIC, lower, null, ". ", 0));
		add("upper-alpha", new CounterStyle(CounterStyle.ALPHABETIC, upper, null, ". ", 0));
		add("upper-latin", new CounterStyle(CounterStyle.ALPHABETIC, upper, null, ". ", 0));
	}

	private void add(String name, CounterStyle style)
	{
		// A name that is added twice replaces the earlier style, because this is a plain map put.
		counterStyles.put(name, new BrushSpec(style));
	}
}
