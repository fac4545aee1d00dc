package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bv;

/** The computed text-shadow (258): keywords none and values of kinds text; it starts as the initial value it is given. */
public class jf extends PropertyValue
{
	private static final String[] KEYWORDS = { "none" };

	/** The value starting as initial. */
	public jf(bv initial)
	{
		super(initial, TEXT, KEYWORDS);
	}
}
