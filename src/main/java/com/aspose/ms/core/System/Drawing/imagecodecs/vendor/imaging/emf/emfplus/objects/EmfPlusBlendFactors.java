package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A factor blend: a factor at each position.
 */
public class EmfPlusBlendFactors extends EmfPlusBlendBase
{
	private float[] blendFactors;

	public float[] getBlendFactors()
	{
		return blendFactors;
	}

	public void setBlendFactors(float[] value)
	{
		blendFactors = value;
	}
}
