package com.aspose.e.c.a;

import org.apache.fop.area.inline.WordArea;

/**
 * FOP's WordArea under the name the area tree renderer calls it by.
 */
public class q extends h
{
	public q(WordArea area)
	{
		super(area);
	}

	/** getWord. */
	public String r()
	{
		return ((WordArea) area).getWord();
	}

	/** getLetterAdjustArray. */
	public int[] s()
	{
		return ((WordArea) area).getLetterAdjustArray();
	}
}
