package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed direction (91): keywords ltr, rtl; i() is the initial value, ltr. */
public class cp extends PropertyValue
{
	private static final String[] KEYWORDS = { "ltr", "rtl" };

	private cp(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, ltr. */
	public static cp i()
	{
		return new cp(new ag(KEYWORDS[0]));
	}
}
