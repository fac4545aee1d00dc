package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed clear (70): keywords none, left, right, both; i() is the initial value, none. */
public class bt extends PropertyValue
{
	private static final String[] KEYWORDS = { "none", "left", "right", "both" };

	private bt(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, none. */
	public static bt i()
	{
		return new bt(new ag(KEYWORDS[0]));
	}
}
