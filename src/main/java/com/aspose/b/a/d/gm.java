package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed outline-style (191): one of the keywords of ai (b the constant); i() is the initial value, ai's first. */
public class gm extends PropertyValue
{
	private gm()
	{
		super(new ag(com.aspose.css.properties.ai.values()[0]), com.aspose.css.properties.ai.class);
	}

	/** The initial value. */
	public static gm i()
	{
		return new gm();
	}
}
