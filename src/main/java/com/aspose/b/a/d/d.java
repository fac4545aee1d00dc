package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.b;

/** The computed alignment-adjust (3): keywords auto, baseline, before-edge, text-before-edge, middle, central, after-edge, text-after-edge, ideographic, alphabetic, hanging, mathematical and values of kinds length, percentage; it starts as the initial value it is given. */
public class d extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "baseline", "before-edge", "text-before-edge", "middle", "central", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical" };

	/** The value starting as initial. */
	public d(b initial)
	{
		super(initial, LENGTH | PERCENTAGE, KEYWORDS);
	}
}
