package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed empty-cells (101): keywords show, hide; i() is the initial value, show. */
public class cz extends PropertyValue
{
	private static final String[] KEYWORDS = { "show", "hide" };

	private cz(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, show. */
	public static cz i()
	{
		return new cz(new ag(KEYWORDS[0]));
	}
}
