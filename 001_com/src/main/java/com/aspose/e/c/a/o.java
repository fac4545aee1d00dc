package com.aspose.e.c.a;

import org.apache.fop.area.inline.TextArea;

import java.util.List;

/**
 * FOP's TextArea under the name the area tree renderer calls it by.
 */
public class o extends h
{
	public o(TextArea area)
	{
		super(area);
	}

	/** getBaselineOffset. */
	public int t()
	{
		return ((TextArea) area).getBaselineOffset();
	}

	/** getTextLetterSpaceAdjust. */
	public int x_()
	{
		return ((TextArea) area).getTextLetterSpaceAdjust();
	}

	/** getTextWordSpaceAdjust. */
	public int r()
	{
		return ((TextArea) area).getTextWordSpaceAdjust();
	}

	/** getChildAreas: the words and spaces. */
	public List s()
	{
		return ((TextArea) area).getChildAreas();
	}
}
