package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed richness (221): no keywords and values of kinds number, non-negative; it starts as the initial value it is given. */
public class hr extends PropertyValue
{
	private static final String[] KEYWORDS = {};

	/** The value starting as initial. */
	public hr(bj initial)
	{
		super(initial, NUMBER | NON_NEGATIVE, KEYWORDS);
	}
}
