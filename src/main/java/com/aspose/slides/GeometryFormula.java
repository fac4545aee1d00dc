/*
 * Holds three doubles that are read from and written to one ODF attribute of the form "(x y z)".
 * parseFormula strips the parentheses and splits the text on spaces; writeFormula writes the three
 * values back inside parentheses, each followed by cm.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Globalization.CultureInfo;

class GeometryFormula
{
	protected String formula;
	protected double xValue;
	protected double yValue;
	protected double zValue;

	public GeometryFormula()
	{
	}

	/**
	 * With a null element, the values stay 0.0 and formula stays null.
	 */
	public GeometryFormula(OdfElement odfElement, String attributeName, String namespace, String defaultValue)
	{
		if (odfElement != null)
			parseFormula(odfElement, attributeName, namespace, defaultValue);
	}

	void parseFormula(OdfElement odfElement, String attributeName, String namespace, String defaultValue)
	{
		if (odfElement != null)
		{
			this.formula = odfElement.getAttribute(attributeName, namespace, defaultValue);
			this.formula = StringHelper.replace(this.formula, "(", "");
			this.formula = StringHelper.replace(this.formula, ")", "");

			if (!"".equals(this.formula))
			{
				// Needs at least three space-separated tokens: "(1 2 3)" becomes "1 2 3", which
				// yields 1, 2 and 3. An empty attribute leaves the previous values unchanged.
				String[] coords = StringHelper.split(this.formula, ' ');

				this.xValue = odfElement.parseNumber(coords[0]);
				this.yValue = odfElement.parseNumber(coords[1]);
				this.zValue = odfElement.parseNumber(coords[2]);
			}
		}
	}

	void writeFormula(OdfElement odfElement, String attributeName, String namespace)
	{
		// Nothing is written if any value is NaN. A new object holds 0.0, not NaN, so it is
		// written.
		if (!DoubleExtensions.isNaN(this.xValue) && !DoubleExtensions.isNaN(this.yValue) && !DoubleExtensions.isNaN(this.zValue))
			odfElement.setAttribute(attributeName, namespace, StringHelper.format("({0} {1} {2})", new Object[] { this.formatValue(this.xValue), this.formatValue(this.yValue), this.formatValue(this.zValue) }));
	}

	public double getXValue()
	{
		return this.xValue;
	}

	public void setXValue(double xValue)
	{
		this.xValue = xValue;
	}

	public double getYValue()
	{
		return this.yValue;
	}

	public void setYValue(double yValue)
	{
		this.yValue = yValue;
	}

	public double getZValue()
	{
		return this.zValue;
	}

	public void setZValue(double zValue)
	{
		this.zValue = zValue;
	}

	protected String formatValue(double value)
	{
		String val = DoubleExtensions.toString(value, CultureInfo.getCulture());
		return StringHelper.concat(new String[] { val, "cm" });
	}

}
