package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed min-height (175): no keywords and values of kinds length, percentage, non-negative; it starts as the initial value it is given. */
public class fw extends PropertyValue
{
	private static final String[] KEYWORDS = {};

	/** The value starting as initial. */
	public fw(bj initial)
	{
		super(initial, LENGTH | PERCENTAGE | NON_NEGATIVE, KEYWORDS);
	}
}
