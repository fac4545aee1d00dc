package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed min-width (176): no keywords and values of kinds length, percentage, non-negative; it starts as the initial value it is given. */
public class fx extends PropertyValue
{
	private static final String[] KEYWORDS = {};

	/** The value starting as initial. */
	public fx(bj initial)
	{
		super(initial, LENGTH | PERCENTAGE | NON_NEGATIVE, KEYWORDS);
	}
}
