package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The play-during value; a(token) is its initial value, auto. */
public class bb extends ag
{
	private bb(r token, String keyword)
	{
		super(token, keyword);
	}

	/** auto. */
	public static bb a(r token)
	{
		return new bb(token, "auto");
	}
}
