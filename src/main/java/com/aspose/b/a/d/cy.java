package com.aspose.b.a.d;

import com.aspose.b.a.d.b.af;
import com.aspose.b.a.d.b.ag;

/** The computed elevation (100): keywords below, level, above, higher, lower and values of kinds angle; it starts as the initial value it is given. */
public class cy extends PropertyValue
{
	private static final String[] KEYWORDS = { "below", "level", "above", "higher", "lower" };

	/** The value starting as initial. */
	public cy(af initial)
	{
		super(initial, ANGLE, KEYWORDS);
	}
}
