package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed break-before (293): keywords auto, always, avoid, left, right, page, column, avoid-page, avoid-column; new X(index) starts as the keyword of that index. */
public class bq extends PropertyValue
{
	private static final String[] KEYWORDS = { "auto", "always", "avoid", "left", "right", "page", "column", "avoid-page", "avoid-column" };

	/** The value starting as the keyword of that index. */
	public bq(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
