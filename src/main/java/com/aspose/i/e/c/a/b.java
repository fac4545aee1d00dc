package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;

/** The background repeat of a content state. */
public class b extends g
{
	public b(dl contentState)
	{
		super(contentState);
	}
}
