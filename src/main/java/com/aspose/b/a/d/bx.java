package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed column-count (73): keywords auto and values of kinds integer, non-negative; it starts as the initial value it is given. */
public class bx extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto" };

	/** The value starting as initial. */
	public bx(bj initial)
	{
		super(initial, INTEGER | NON_NEGATIVE, KEYWORDS);
	}
}
