package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed position (215): keywords static, relative, absolute, fixed; i() is the initial value, static. */
public class hl extends PropertyValue
{
	private static final String[] KEYWORDS = { "static", "relative", "absolute", "fixed" };

	private hl(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, static. */
	public static hl i()
	{
		return new hl(new ag(KEYWORDS[0]));
	}
}
