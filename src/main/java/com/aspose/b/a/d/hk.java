package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bb;

/** The computed play-during (214): keywords auto, none and values of kinds text; it starts as the initial value it is given. */
public class hk extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "none" };

	/** The value starting as initial. */
	public hk(bb initial)
	{
		super(initial, TEXT, KEYWORDS);
	}
}
