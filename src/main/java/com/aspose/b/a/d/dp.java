package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bj;

/** The computed font-size-adjust (117): keywords none and values of kinds number, non-negative; it starts as the initial value it is given. */
public class dp extends PropertyValue
{
	private static final String[] KEYWORDS = { "none" };

	/** The value starting as initial. */
	public dp(bj initial)
	{
		super(initial, NUMBER | NON_NEGATIVE, KEYWORDS);
	}
}
