package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed column-width (82): keywords auto and values of kinds length, non-negative; i() is the initial value, auto. */
public class cf extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto" };

	private cf(ag initial)
	{
		super(initial, LENGTH | NON_NEGATIVE, KEYWORDS);
	}

	/** The initial value, auto. */
	public static cf i()
	{
		return new cf(bj.d());
	}
}
