package com.aspose.i.e.c.a;

import com.aspose.css.properties.bo;
import com.aspose.i.c.dl;

/** The font weight of a content state. */
public class f extends g
{
	public f(dl contentState)
	{
		super(contentState);
	}

	/** The computed font weight of contentState's element (100 … 900). */
	public static int a(dl contentState)
	{
		return a(contentState.y());
	}

	/**
	 * The computed font weight of a list: normal 400, bold 700, a number as it is; bolder and
	 * lighter step from the parent's weight (bolder: below 350 gives 400, below 550 gives 700,
	 * else 900; lighter: below 550 gives 100, below 750 gives 400, else 700); inherited, 400 at
	 * the root.
	 */
	public static int a(bo style)
	{
		int inherited = style.parent() == null ? 400 : a(style.parent());
		String own = style.declared("font-weight");
		if (own == null)
		{
			return inherited;
		}
		String t = own.trim().toLowerCase();
		if (t.equals("normal") || t.equals("initial"))
		{
			return 400;
		}
		if (t.equals("bold"))
		{
			return 700;
		}
		if (t.equals("bolder"))
		{
			return inherited < 350 ? 400 : inherited < 550 ? 700 : 900;
		}
		if (t.equals("lighter"))
		{
			return inherited < 550 ? 100 : inherited < 750 ? 400 : 700;
		}
		if (t.matches("[1-9]00"))
		{
			return Integer.parseInt(t);
		}
		return inherited;
	}
}
