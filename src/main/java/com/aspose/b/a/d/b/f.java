package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The baseline-shift value; new f() is its initial value, baseline. */
public class f extends ag
{
	public f()
	{
		super("baseline");
	}
}
