/*
 * Keeps three integer settings for a levels effect: highlight, mid-tone and shadow. They are
 * stored as independent fields with no range check and no ordering, so shadow may exceed
 * highlight.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Levels effect.
 */
public class EmfPlusLevelsEffect extends EmfPlusImageEffectsObjectType
{
	private int highlight;

	public int getHighlight()
	{
		return highlight;
	}

	public void setHighlight(int value)
	{
		highlight = value;
	}

	private int midTone;

	public int getMidTone()
	{
		return midTone;
	}

	public void setMidTone(int value)
	{
		midTone = value;
	}

	private int shadow;

	public int getShadow()
	{
		return shadow;
	}

	public void setShadow(int value)
	{
		shadow = value;
	}
}
