package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed visibility (274): keywords visible, hidden, collapse; i() is the initial value, visible. */
public class jv extends PropertyValue
{
	private static final String[] KEYWORDS = { "visible", "hidden", "collapse" };

	private jv(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, visible. */
	public static jv i()
	{
		return new jv(new ag(KEYWORDS[0]));
	}
}
