/*
 * Holds one palette colour as a colour space tag, RGB by default, and three float components.
 */
package com.aspose.pcl.document;

/**
 * A colour of a PCL palette: its colour space and three components (0–255).
 */
public class PclColor implements Cloneable
{
	public ColorSpaceType colorSpace = ColorSpaceType.RGB;
	public float component1;
	public float component2;
	public float component3;

	public PclColor(short red, short green, short blue)
	{
		component1 = red;
		component2 = green;
		component3 = blue;
	}

	@Override
	public PclColor clone()
	{
		// The copy starts as zero RGB, then every field is overwritten from the source.
		PclColor copy = new PclColor((short) 0, (short) 0, (short) 0);
		copy.colorSpace = colorSpace;
		copy.component1 = component1;
		copy.component2 = component2;
		copy.component3 = component3;
		return copy;
	}
}
