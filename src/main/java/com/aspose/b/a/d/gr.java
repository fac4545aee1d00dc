package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed overflow-x (196): keywords visible, hidden, scroll, auto; i() is the initial value, visible. */
public class gr extends PropertyValue
{
	private static final String[] KEYWORDS = { "visible", "hidden", "scroll", "auto" };

	private gr(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, visible. */
	public static gr i()
	{
		return new gr(new ag(KEYWORDS[0]));
	}
}
