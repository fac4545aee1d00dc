package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed font-style (119): keywords normal, italic, oblique; i() is the initial value, normal. */
public class ds extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal", "italic", "oblique" };

	private ds(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, normal. */
	public static ds i()
	{
		return new ds(new ag(KEYWORDS[0]));
	}
}
