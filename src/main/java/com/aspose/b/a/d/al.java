package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed border-collapse (39): keywords separate, collapse; i() is the initial value, separate. */
public class al extends PropertyValue
{
	private static final String[] KEYWORDS = { "separate", "collapse" };

	private al(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, separate. */
	public static al i()
	{
		return new al(new ag(KEYWORDS[0]));
	}
}
