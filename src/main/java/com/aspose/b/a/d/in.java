package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed text-align-last (241): keywords auto, start, end, left, right, center, justify; new X(index) starts as the keyword of that index. */
public class in extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "start", "end", "left", "right", "center", "justify" };

	/** The value starting as the keyword of that index. */
	public in(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
