package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed float (111): keywords none, left, right; i() is the initial value, none. */
public class dk extends PropertyValue
{
	private static final String[] KEYWORDS = { "none", "left", "right" };

	private dk(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, none. */
	public static dk i()
	{
		return new dk(new ag(KEYWORDS[0]));
	}
}
