/*
 * Stores a declared dash count and a float array of dash lengths. They are set separately and
 * never reconciled, so the array's own length, not the count, bounds safe indexing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Dash lengths of a pen.
 */
public class EmfPlusDashedLineData extends EmfPlusStructureObjectType
{
	private int dashedLineDataSize;

	public int getDashedLineDataSize()
	{
		return dashedLineDataSize;
	}

	public void setDashedLineDataSize(int value)
	{
		dashedLineDataSize = value;
	}

	private float[] dashedLineData;

	public float[] getDashedLineData()
	{
		return dashedLineData;
	}

	public void setDashedLineData(float[] value)
	{
		dashedLineData = value;
	}
}
