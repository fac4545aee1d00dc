package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed pitch-range (213): no keywords and values of kinds number, non-negative; it starts as the initial value it is given. */
public class hj extends PropertyValue
{
	private static final String[] KEYWORDS = {};

	/** The value starting as initial. */
	public hj(bj initial)
	{
		super(initial, NUMBER | NON_NEGATIVE, KEYWORDS);
	}
}
