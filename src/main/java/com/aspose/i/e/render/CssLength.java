/*
 * Stores a float length with an integer unit code and formats it as CSS text, such as 2.5cm for
 * value 2.5 with unit 1.
 */
package com.aspose.i.e.render;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;

public final class CssLength
{
	private float value;
	private int unit;

	private static final CultureInfo culture = new CultureInfo("en-US");

	public CssLength(float value1, int unit1)
	{
		value = value1;
		unit = unit1;
	}

	public final float getValue()
	{
		return value;
	}

	@Override
	public final String toString()
	{
		// Codes 1 to 4 give cm, mm, in and pt; any other code gives px.
		return StringExtensions.format(culture, "{0}{1}", new Object[] { value, unit == 1 ? "cm" : unit == 2 ? "mm" : unit == 3 ? "in" : unit == 4 ? "pt" : "px" });
	}
}
