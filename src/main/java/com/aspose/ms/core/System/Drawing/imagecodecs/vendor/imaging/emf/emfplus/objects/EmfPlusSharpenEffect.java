/*
 * Holds the two float settings of a sharpen effect, both 0.0f until set and neither range-checked.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Sharpen effect.
 */
public class EmfPlusSharpenEffect extends EmfPlusImageEffectsObjectType
{
	private float radius;

	public float getRadius()
	{
		return radius;
	}

	public void setRadius(float value)
	{
		radius = value;
	}

	private float amount;

	public float getAmount()
	{
		return amount;
	}

	public void setAmount(float value)
	{
		amount = value;
	}
}
