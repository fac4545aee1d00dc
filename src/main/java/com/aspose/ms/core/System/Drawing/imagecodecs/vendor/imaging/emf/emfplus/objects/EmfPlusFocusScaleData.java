/*
 * Holds a focus scale count and two floats for a path gradient brush, one scale along x and one
 * along y. Only these two scale fields exist, so a count other than two has no further storage
 * here.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Focus scales of a path gradient brush.
 */
public class EmfPlusFocusScaleData extends EmfPlusStructureObjectType
{
	private int focusScaleCount;

	public int getFocusScaleCount()
	{
		return focusScaleCount;
	}

	public void setFocusScaleCount(int value)
	{
		focusScaleCount = value;
	}

	private float focusScaleX;

	public float getFocusScaleX()
	{
		return focusScaleX;
	}

	public void setFocusScaleX(float value)
	{
		focusScaleX = value;
	}

	private float focusScaleY;

	public float getFocusScaleY()
	{
		return focusScaleY;
	}

	public void setFocusScaleY(float value)
	{
		focusScaleY = value;
	}
}
