package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed white-space (284): keywords normal, pre, nowrap, pre-wrap, pre-line; i() is the initial value, normal. */
public class ka extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal", "pre", "nowrap", "pre-wrap", "pre-line" };

	private ka(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, normal. */
	public static ka i()
	{
		return new ka(new ag(KEYWORDS[0]));
	}
}
