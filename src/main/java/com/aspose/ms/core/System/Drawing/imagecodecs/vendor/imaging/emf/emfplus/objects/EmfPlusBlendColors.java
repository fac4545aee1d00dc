package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A colour blend: a colour at each position.
 */
public class EmfPlusBlendColors extends EmfPlusBlendBase
{
	private int[] blendArgb32Colors;

	public int[] getBlendArgb32Colors()
	{
		return blendArgb32Colors;
	}

	public void setBlendArgb32Colors(int[] value)
	{
		blendArgb32Colors = value;
	}
}
