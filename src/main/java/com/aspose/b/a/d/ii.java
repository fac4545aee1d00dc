package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed table-layout (238): keywords auto, fixed; i() is the initial value, auto. */
public class ii extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "fixed" };

	private ii(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, auto. */
	public static ii i()
	{
		return new ii(new ag(KEYWORDS[0]));
	}
}
