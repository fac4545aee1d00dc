package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The elevation value; b() is its initial value, level. */
public class af extends ag
{
	private af(String keyword)
	{
		super(keyword);
	}

	/** level. */
	public static af b()
	{
		return new af("level");
	}
}
