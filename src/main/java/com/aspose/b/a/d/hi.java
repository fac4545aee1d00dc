package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.ba;

/** The computed pitch (212): keywords x-low, low, medium, high, x-high and values of kinds frequency, non-negative; it starts as the initial value it is given. */
public class hi extends PropertyValue
{
	private static final String[] KEYWORDS = { "x-low", "low", "medium", "high", "x-high" };

	/** The value starting as initial. */
	public hi(ba initial)
	{
		super(initial, FREQUENCY | NON_NEGATIVE, KEYWORDS);
	}
}
