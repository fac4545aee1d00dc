/*
 * Shared holder for a position count and a float array of positions, which the colour and factor
 * blends extend. The count is stored on its own, and nothing ties it to the array length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of gradient blends: positions along the gradient.
 */
public abstract class EmfPlusBlendBase extends EmfPlusStructureObjectType
{
	private int positionCount;

	public int getPositionCount()
	{
		return positionCount;
	}

	public void setPositionCount(int value)
	{
		positionCount = value;
	}

	private float[] blendPositions;

	public float[] getBlendPositions()
	{
		return blendPositions;
	}

	public void setBlendPositions(float[] value)
	{
		blendPositions = value;
	}
}
