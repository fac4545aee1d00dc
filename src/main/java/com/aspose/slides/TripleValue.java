/*
 * Holds three doubles that an ODF attribute stores as one space-separated string: load reads and
 * parses the attribute, the setters change the numbers, and save writes them back.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Globalization.CultureInfo;

class TripleValue
{
	protected String valueText;
	protected double first;
	protected double second;
	protected double third;

	public TripleValue()
	{

	}

	public TripleValue(OdfElement node, String attrName, String defaultValue)
	{
		if (node != null)
		{
			// With a null node nothing is loaded, so valueText stays null and the three values
			// stay 0.
			load(node, attrName, defaultValue);
		}
	}

	void load(OdfElement node, String attrName, String defaultValue)
	{
		if (node != null)
		{
			valueText = node.getAttribute(attrName, node.getNamespaceURI(), defaultValue);
		}
		else
		{
			valueText = defaultValue;
		}

		// An empty attribute skips parsing and keeps whatever the three fields held.
		if (!"".equals(valueText))
		{
			// Parts are parsed with the invariant culture; fewer than three parts makes the
			// indexing throw, and parts after the third are ignored, so "1 2 3 4" gives 1, 2 and
			// 3.
			String[] values = StringHelper.split(valueText, ' ');
			first = DoubleExtensions.parse(values[0], CultureInfo.getInvariant());
			second = DoubleExtensions.parse(values[1], CultureInfo.getInvariant());
			third = DoubleExtensions.parse(values[2], CultureInfo.getInvariant());
		}
	}

	void save(OdfElement node, String attrName)
	{
		// If any value is NaN the attribute is left unchanged; saving never updates valueText.
		if (!DoubleExtensions.isNaN(first) && !DoubleExtensions.isNaN(second) && !DoubleExtensions.isNaN(third))
		{
			String newValue = StringHelper.format("{0} {1} {2}", new Object[]
			{
				DoubleExtensions.format(first, CultureInfo.getInvariant()),
				DoubleExtensions.format(second, CultureInfo.getInvariant()),
				DoubleExtensions.format(third, CultureInfo.getInvariant())
			});
			node.setAttribute(attrName, node.getNamespaceURI(), newValue);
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
}
