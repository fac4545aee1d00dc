package com.aspose.b.a;

import java.util.Locale;

/**
 * A CSS number with its unit (a: the number; b: the unit, an index into the unit names, 0 for a
 * plain number), e.g. 50 (pitch-range's initial value) or 1.5em.
 */
public class cb
{
	/** The unit names by index; 0 is a plain number. */
	static final String[] UNITS = { "", "px", "pt", "pc", "in", "cm", "mm", "em", "ex", "rem", "ch", "vw", "vh", "%",
		"deg", "grad", "rad", "turn", "ms", "s", "hz", "khz" };

	public final float a;
	public final int b;

	public cb(float value, int unit)
	{
		this.a = value;
		this.b = unit;
	}

	/** Reads a number with an optional unit ("12", "-1.5em", "50%"); null when text is not one. */
	public static cb a(String text)
	{
		String t = text.trim().toLowerCase(Locale.ROOT);
		int end = 0;
		while (end < t.length() && ("+-.0123456789".indexOf(t.charAt(end)) >= 0 || (end > 0 && t.charAt(end) == 'e'
			&& end + 1 < t.length() && Character.isDigit(t.charAt(end + 1)))))
		{
			end++;
		}
		if (end == 0)
		{
			return null;
		}
		float value;
		try
		{
			value = Float.parseFloat(t.substring(0, end));
		}
		catch (NumberFormatException ex)
		{
			return null;
		}
		String unit = t.substring(end);
		for (int index = 0; index < UNITS.length; index++)
		{
			if (UNITS[index].equals(unit))
			{
				return new cb(value, index);
			}
		}
		return null;
	}

	/** The unit's name ("" for a plain number). */
	public final String c()
	{
		return UNITS[b];
	}

	/** The number as CSS writes it, without a trailing ".0": 50, 1.5em, 10px. */
	@Override
	public String toString()
	{
		String number = a == (long) a ? Long.toString((long) a) : Float.toString(a);
		return number + UNITS[b];
	}
}
