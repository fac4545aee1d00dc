package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed alignment-baseline (4): keywords auto, baseline, use-script, before-edge, text-before-edge, after-edge, text-after-edge, central, middle, ideographic, alphabetic, hanging, mathematical; new X(index) starts as the keyword of that index. */
public class e extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "baseline", "use-script", "before-edge", "text-before-edge", "after-edge", "text-after-edge", "central", "middle", "ideographic", "alphabetic", "hanging", "mathematical" };

	/** The value starting as the keyword of that index. */
	public e(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
