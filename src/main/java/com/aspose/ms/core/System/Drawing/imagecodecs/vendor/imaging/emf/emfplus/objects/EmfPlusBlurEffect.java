/*
 * Carries a float blur radius and an edge-expansion flag, both stored exactly as set, with no
 * range check on the radius.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Blur effect.
 */
public class EmfPlusBlurEffect extends EmfPlusImageEffectsObjectType
{
	private float blurRadius;

	public float getBlurRadius()
	{
		return blurRadius;
	}

	public void setBlurRadius(float value)
	{
		blurRadius = value;
	}

	private boolean expandEdge;

	public boolean getExpandEdge()
	{
		return expandEdge;
	}

	public void setExpandEdge(boolean value)
	{
		expandEdge = value;
	}
}
