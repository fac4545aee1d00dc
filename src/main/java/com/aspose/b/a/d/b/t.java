package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The column-gap value; new t() is its initial value, normal. */
public class t extends ag
{
	public t()
	{
		super("normal");
	}
}
