package com.aspose.css.properties;

import java.math.BigDecimal;

/**
 * A CSS number with its unit: 0 none, 1 %, 2 em, 3 ex, 4 px, 5 cm, 6 mm, 7 in, 8 pt, 9 pc. Written
 * as the number (invariant, no trailing zeros) followed by the unit ("100%", "36pt").
 */
public class FloatValue
{
	/** The unit suffixes by unit number. */
	public static final String[] UNITS = { "", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc" };

	private final float value;
	private final int unit;

	public FloatValue(float value, int unit)
	{
		if (unit < 0 || unit >= UNITS.length)
		{
			throw new IllegalArgumentException("unit");
		}
		this.value = value;
		this.unit = unit;
	}

	public float getValue()
	{
		return value;
	}

	public int getUnit()
	{
		return unit;
	}

	@Override
	public String toString()
	{
		String number = new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
		return number + UNITS[unit];
	}
}
