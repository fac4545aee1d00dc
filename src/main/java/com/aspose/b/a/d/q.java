package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed background-attachment (18): keywords scroll, fixed, local; i() is the initial value, scroll. */
public class q extends PropertyValue
{
	private static final String[] KEYWORDS = { "scroll", "fixed", "local" };

	private q(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, scroll. */
	public static q i()
	{
		return new q(new ag(KEYWORDS[0]));
	}
}
