package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The text-shadow value; new bv() is its initial value, none. */
public class bv extends ag
{
	public bv()
	{
		super("none");
	}
}
