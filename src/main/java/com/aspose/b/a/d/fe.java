package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed line-stacking-strategy (157): keywords max-height, inline-line-height, block-line-height, grid; i() is the initial value, max-height. */
public class fe extends PropertyValue
{
	private static final String[] KEYWORDS = { "max-height", "inline-line-height", "block-line-height", "grid" };

	private fe(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value, max-height. */
	public static fe i()
	{
		return new fe(new ag(KEYWORDS[0]));
	}
}
