package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;

/** A colour of a content state, written as the formatter reads colours. */
public class c extends g
{
	private final com.aspose.ms.System.Drawing.e color;

	public c(dl contentState, com.aspose.ms.System.Drawing.e color)
	{
		super(contentState);
		this.color = color;
	}

	/** #rrggbb; transparent when the colour is fully transparent; #rrggbbaa when it is partly. */
	public String a()
	{
		int alpha = color.getA();
		if (alpha == 0)
		{
			return "transparent";
		}
		String rgb = String.format("#%02x%02x%02x", color.k(), color.l(), color.m());
		return alpha == 255 ? rgb : rgb + String.format("%02x", alpha);
	}
}
