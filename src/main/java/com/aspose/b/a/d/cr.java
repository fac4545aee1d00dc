package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed dominant-baseline (93): keywords auto, use-script, no-change, reset-size, ideographic, alphabetic, hanging, mathematical, central, middle, text-after-edge, text-before-edge; new X(index) starts as the keyword of that index. */
public class cr extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "use-script", "no-change", "reset-size", "ideographic", "alphabetic", "hanging", "mathematical", "central", "middle", "text-after-edge", "text-before-edge" };

	/** The value starting as the keyword of that index. */
	public cr(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
