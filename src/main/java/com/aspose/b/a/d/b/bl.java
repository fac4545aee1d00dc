package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The letter-spacing value; b() is its initial value, normal. */
public class bl extends ag
{
	private bl(String keyword)
	{
		super(keyword);
	}

	/** normal. */
	public static bl b()
	{
		return new bl("normal");
	}
}
