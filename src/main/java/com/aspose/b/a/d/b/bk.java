package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** A keyword value; d() is none. */
public class bk extends ag
{
	public bk(String keyword)
	{
		super(keyword);
	}

	/** none. */
	public static bk d()
	{
		return new bk("none");
	}
}
