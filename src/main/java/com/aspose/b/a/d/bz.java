package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.t;

/** The computed column-gap (75): keywords normal and values of kinds length, non-negative; it starts as the initial value it is given. */
public class bz extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal" };

	/** The value starting as initial. */
	public bz(t initial)
	{
		super(initial, LENGTH | NON_NEGATIVE, KEYWORDS);
	}
}
