package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed text-transform (260): keywords none, capitalize, uppercase, lowercase; i() is the initial value, none. */
public class jh extends PropertyValue
{
	private static final String[] KEYWORDS = { "none", "capitalize", "uppercase", "lowercase" };

	private jh(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, none. */
	public static jh i()
	{
		return new jh(new ag(KEYWORDS[0]));
	}
}
