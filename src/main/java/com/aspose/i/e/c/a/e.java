package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;

/** The font size of a content state. */
public class e extends g
{
	public e(dl contentState)
	{
		super(contentState);
	}
}
