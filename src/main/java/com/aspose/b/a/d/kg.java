package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed writing-mode (289): keywords horizontal-tb, vertical-rl, vertical-lr, lr-tb, rl-tb, tb-rl; new X(index) starts as the keyword of that index. */
public class kg extends PropertyValue
{
	private static final String[] KEYWORDS = { "horizontal-tb", "vertical-rl", "vertical-lr", "lr-tb", "rl-tb", "tb-rl" };

	/** The value starting as the keyword of that index. */
	public kg(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
