package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;

/** The font families of a content state. */
public class d extends g
{
	public d(dl contentState)
	{
		super(contentState);
	}
}
