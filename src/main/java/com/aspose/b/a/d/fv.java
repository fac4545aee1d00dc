package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.z;

/** The computed max-width (174): keywords none and values of kinds length, percentage, non-negative; it starts as the initial value it is given. */
public class fv extends PropertyValue
{
	private static final String[] KEYWORDS = { "none" };

	/** The value starting as initial. */
	public fv(z initial)
	{
		super(initial, LENGTH | PERCENTAGE | NON_NEGATIVE, KEYWORDS);
	}
}
