package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed page-break-after (203): keywords auto, always, avoid, left, right; i() is the initial value, auto. */
public class gy extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "always", "avoid", "left", "right" };

	private gy(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, auto. */
	public static gy i()
	{
		return new gy(new ag(KEYWORDS[0]));
	}
}
