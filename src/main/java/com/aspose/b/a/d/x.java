package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed background-repeat (24): one of the keywords of hi (b the constant); i() is the initial value, hi's first. */
public class x extends PropertyValue
{
	private x()
	{
		super(new ag(com.aspose.css.properties.hi.values()[0]), com.aspose.css.properties.hi.class);
	}

	/** The initial value. */
	public static x i()
	{
		return new x();
	}
}
