package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;
import com.aspose.i.FontDefaults;

/** The background image of a content state: its location (a.y().g().b()) is resolved against b's base. */
public class a extends g
{
	public a(dl contentState, FontDefaults fonts)
	{
		super(contentState);
	}
}
