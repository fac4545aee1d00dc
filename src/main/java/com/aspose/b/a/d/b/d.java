package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The azimuth value; b() is its initial value, center. */
public class d extends ag
{
	private d(String keyword)
	{
		super(keyword);
	}

	/** center. */
	public static d b()
	{
		return new d("center");
	}
}
