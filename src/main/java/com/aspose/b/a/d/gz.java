package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed page-break-before (204): keywords auto, always, avoid, left, right; i() is the initial value, auto. */
public class gz extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "always", "avoid", "left", "right" };

	private gz(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, auto. */
	public static gz i()
	{
		return new gz(new ag(KEYWORDS[0]));
	}
}
