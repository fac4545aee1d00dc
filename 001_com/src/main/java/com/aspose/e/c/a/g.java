package com.aspose.e.c.a;

import org.apache.fop.area.inline.Image;

/**
 * FOP's inline Image area under the name the area tree renderer calls it by.
 */
public class g extends com.aspose.e.c.b
{
	public g(Image area)
	{
		super(area);
	}

	/** getURL. */
	public String r()
	{
		return ((Image) area).getURL();
	}
}
