package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/** The alignment-adjust value; new b() is its initial value, auto. */
public class b extends ag
{
	public b()
	{
		super("auto");
	}
}
