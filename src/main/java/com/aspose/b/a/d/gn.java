package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed outline-width (192): keywords medium, thin, thick and values of kinds length, non-negative; i() is the initial value, medium. */
public class gn extends PropertyValue
{
	private static final String[] KEYWORDS = { "medium", "thin", "thick" };

	private gn(ag initial)
	{
		super(initial, LENGTH | NON_NEGATIVE, KEYWORDS);
	}

	/** The initial value, medium. */
	public static gn i()
	{
		return new gn(new ag(KEYWORDS[0]));
	}
}
