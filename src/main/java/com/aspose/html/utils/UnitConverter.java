package com.aspose.html.utils;

import com.aspose.css.properties.FloatValue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CSS lengths: parsed from text, and converted to and from points (96 px to the inch, 72 pt; an em
 * taken as the 12pt initial font size, an ex as half of it). A percentage has no length of its own.
 */
public final class UnitConverter
{
	private static final Pattern LENGTH = Pattern.compile("([-+]?[0-9]*\\.?[0-9]+(?:[eE][-+]?[0-9]+)?)\\s*([a-zA-Z%]*)");

	/** Points per unit, by FloatValue's unit number (none and % have none). */
	private static final double[] POINTS = { Double.NaN, Double.NaN, 12, 6, 0.75, 72 / 2.54, 72 / 25.4, 72, 1, 12 };

	private UnitConverter()
	{
	}

	/** The length written in text ("12px", "1.5in", "50%", "0"). */
	public static FloatValue parseLength(String text)
	{
		Matcher matcher = LENGTH.matcher(text == null ? "" : text.trim());
		if (!matcher.matches())
		{
			throw new IllegalArgumentException("Not a length: " + text);
		}
		String unit = matcher.group(2).toLowerCase(Locale.ROOT);
		for (int index = 0; index < FloatValue.UNITS.length; index++)
		{
			if (FloatValue.UNITS[index].equals(unit))
			{
				return new FloatValue(Float.parseFloat(matcher.group(1)), index);
			}
		}
		throw new IllegalArgumentException("Unknown unit: " + text);
	}

	/** length in points (a unitless number is taken as px, as HTML attributes give it). */
	public static double toPoints(FloatValue length)
	{
		if (length.getUnit() == 1)
		{
			throw new IllegalArgumentException("A percentage is not an absolute length: " + length);
		}
		double factor = length.getUnit() == 0 ? POINTS[4] : POINTS[length.getUnit()];
		return length.getValue() * factor;
	}

	/** points in px, FloatValue's unit 4. */
	public static float fromPoints(double points)
	{
		return (float) (points / POINTS[4]);
	}
}
