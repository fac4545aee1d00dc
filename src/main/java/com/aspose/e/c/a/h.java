package com.aspose.e.c.a;

import org.apache.fop.area.inline.InlineArea;

/**
 * FOP's InlineArea under the name the area tree renderer calls it by.
 */
public class h extends com.aspose.e.c.b
{
	public h(InlineArea area)
	{
		super(area);
	}

	/** getBlockProgressionOffset. */
	public int getBlockProgressionOffset()
	{
		return ((InlineArea) area).getBlockProgressionOffset();
	}
}
