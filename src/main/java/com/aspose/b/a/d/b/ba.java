package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The pitch value given by one of its keywords (x-low, low, medium, high, x-high by index). */
public class ba extends ag
{
	static final String[] KEYWORDS = { "x-low", "low", "medium", "high", "x-high" };

	public ba(r token, int keyword)
	{
		super(token, KEYWORDS[keyword]);
	}
}
