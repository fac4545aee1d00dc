package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed caption-side (69): keywords top, bottom; i() is the initial value, top. */
public class bs extends PropertyValue
{
	private static final String[] KEYWORDS = { "top", "bottom" };

	private bs(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, top. */
	public static bs i()
	{
		return new bs(new ag(KEYWORDS[0]));
	}
}
