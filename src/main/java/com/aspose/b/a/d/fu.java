package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.z;

/** The computed max-height (173): keywords none and values of kinds length, percentage, non-negative; it starts as the initial value it is given. */
public class fu extends PropertyValue
{
	private static final String[] KEYWORDS = { "none" };

	/** The value starting as initial. */
	public fu(z initial)
	{
		super(initial, LENGTH | PERCENTAGE | NON_NEGATIVE, KEYWORDS);
	}
}
