package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed height (142): keywords auto and values of kinds length, percentage, non-negative; i() is the initial value, auto. */
public class ep extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto" };

	private ep(ag initial)
	{
		super(initial, LENGTH | PERCENTAGE | NON_NEGATIVE, KEYWORDS);
	}

	/** The initial value, auto. */
	public static ep i()
	{
		return new ep(new ag(KEYWORDS[0]));
	}
}
