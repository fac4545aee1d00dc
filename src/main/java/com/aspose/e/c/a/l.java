package com.aspose.e.c.a;

import org.apache.fop.area.inline.Leader;

/**
 * FOP's Leader under the name the area tree renderer calls it by.
 */
public class l extends h
{
	public l(Leader area)
	{
		super(area);
	}

	/** getRuleStyle. */
	public int getRuleStyle()
	{
		return ((Leader) area).getRuleStyle();
	}

	/** getRuleThickness. */
	public int getRuleThickness()
	{
		return ((Leader) area).getRuleThickness();
	}
}
