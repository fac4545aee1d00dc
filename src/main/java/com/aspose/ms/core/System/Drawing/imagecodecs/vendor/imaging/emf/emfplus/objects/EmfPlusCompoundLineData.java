/*
 * Pairs a declared element count with a float array of compound line positions for a pen. The two
 * are stored separately, so the count and the array length can disagree.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Compound line positions of a pen.
 */
public class EmfPlusCompoundLineData extends EmfPlusStructureObjectType
{
	private int compoundLineDataSize;

	public int getCompoundLineDataSize()
	{
		return compoundLineDataSize;
	}

	public void setCompoundLineDataSize(int value)
	{
		compoundLineDataSize = value;
	}

	private float[] compoundLineData;

	public float[] getCompoundLineData()
	{
		return compoundLineData;
	}

	public void setCompoundLineData(float[] value)
	{
		compoundLineData = value;
	}
}
