package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The max-width / max-height value; b() is their initial value, none. */
public class z extends ag
{
	private z(String keyword)
	{
		super(keyword);
	}

	/** none. */
	public static z b()
	{
		return new z("none");
	}
}
