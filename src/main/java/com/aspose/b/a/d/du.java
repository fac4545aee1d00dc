package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed font-variant-caps (121): one of the keywords of dp (b the constant); i() is the initial value, dp's first. */
public class du extends PropertyValue
{
	private du()
	{
		super(new ag(com.aspose.b.a.dp.values()[0]), com.aspose.b.a.dp.class);
	}

	/** The initial value. */
	public static du i()
	{
		return new du();
	}
}
