/*
 * Holds three double values read from and written to an ODF attribute as a parenthesized,
 * space-separated triple: load parses the attribute into first, second and third, and write emits
 * them back with each value suffixed by cm.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;

class ayt
{
	protected String text;
	protected double first, second, third;

	public ayt()
	{
	}

	public ayt(OdfElement parser, String prefix, String postfix, String name)
	{
		if (parser != null)
		{
			load(parser, prefix, postfix, name);
		}
	}

	/**
	 * The stripped string stays in text. An empty string leaves the three values unchanged, and a
	 * non-empty one needs at least three space-separated tokens, each converted by parser.this__4.
	 */
	void load(OdfElement parser, String prefix, String postfix, String name)
	{
		if (parser != null)
		{
			text = parser.do__3(prefix, postfix, name);
			text = StringExtensions.replace(text, "(", "");
			text = StringExtensions.replace(text, ")", "");
			if (!"".equals(text))
			{
				String[] strs = StringExtensions.split(text, ' ');
                first = parser.this__4(strs[0]);
                second = parser.this__4(strs[1]);
                third = parser.this__4(strs[2]);
			}
		}
	}

	/**
	 * Nothing is written unless DoubleExtensions.for_ is false for all three values.
	 */
	void write(OdfElement writer, String prefix, String postfix)
	{
		if ( ! DoubleExtensions.for_(first) && ! DoubleExtensions.for_(second) && ! DoubleExtensions.for_(third) )
		{
			String value = StringExtensions.format("({0} {1} {2})", new Object[] { formatValue(first), formatValue(second), formatValue(third) });
			writer.int_(prefix, postfix, value);
		}
	}

	public double getFirst()
	{
		return first;
	}

	public void setFirst(double value)
	{
		first = value;
	}

	public double getSecond()
	{
		return second;
	}

	public void setSecond(double value)
	{
		second = value;
	}

	public double getThird()
	{
		return third;
	}

	public void setThird(double value)
	{
		third = value;
	}

	protected String formatValue(double x)
	{
		String s = DoubleExtensions.do__10(x, CultureInfo.getInvariantCulture());
		return StringExtensions.concat(new String[] { s, "cm" });
	}
}
