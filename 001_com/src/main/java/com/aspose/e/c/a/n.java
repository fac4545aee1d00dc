package com.aspose.e.c.a;

import org.apache.fop.area.inline.SpaceArea;

/**
 * FOP's SpaceArea under the name the area tree renderer calls it by.
 */
public class n extends h
{
	public n(SpaceArea area)
	{
		super(area);
	}

	/** getSpace. */
	public String r()
	{
		return ((SpaceArea) area).getSpace();
	}

	/** isAdjustable. */
	public boolean s()
	{
		return ((SpaceArea) area).isAdjustable();
	}
}
