package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed page-break-inside (205): keywords auto, avoid; i() is the initial value, auto. */
public class ha extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "avoid" };

	private ha(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, auto. */
	public static ha i()
	{
		return new ha(new ag(KEYWORDS[0]));
	}
}
