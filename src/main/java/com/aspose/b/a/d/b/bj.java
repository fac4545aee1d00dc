package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** A value that is a number (b.a.cb) or a keyword (bk): column-count, min-width, pitch-range …; b() is 0, d() auto. */
public class bj extends ag
{
	public bj(r token, com.aspose.b.a.cb number)
	{
		super(token, number);
	}

	public bj(r token, bk keyword)
	{
		super(token, keyword);
	}

	/** 0. */
	public static bj b()
	{
		return new bj(r.f(), new com.aspose.b.a.cb(0f, 0));
	}

	/** auto. */
	public static bj d()
	{
		return new bj(r.f(), new bk("auto"));
	}
}
