package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed overflow-y (197): keywords visible, hidden, scroll, auto; i() is the initial value, visible. */
public class gs extends PropertyValue
{
	private static final String[] KEYWORDS = { "visible", "hidden", "scroll", "auto" };

	private gs(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, visible. */
	public static gs i()
	{
		return new gs(new ag(KEYWORDS[0]));
	}
}
