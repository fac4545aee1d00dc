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
	public int getBaselineOffset()
	{
		return ((TextArea) area).getBaselineOffset();
	}

	/** getTextLetterSpaceAdjust. */
	public int getTextLetterSpaceAdjust()
	{
		return ((TextArea) area).getTextLetterSpaceAdjust();
	}

	/** getTextWordSpaceAdjust. */
	public int getTextWordSpaceAdjust()
	{
		return ((TextArea) area).getTextWordSpaceAdjust();
	}

	/** getChildAreas: the words and spaces. */
	public List getChildAreas()
	{
		return ((TextArea) area).getChildAreas();
	}
}
