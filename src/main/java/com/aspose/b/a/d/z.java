package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.f;

/** The computed baseline-shift (26): keywords baseline, sub, super and values of kinds length, percentage; it starts as the initial value it is given. */
public class z extends PropertyValue
{
	private static final String[] KEYWORDS = { "baseline", "sub", "super" };

	/** The value starting as initial. */
	public z(f initial)
	{
		super(initial, LENGTH | PERCENTAGE, KEYWORDS);
	}
}
