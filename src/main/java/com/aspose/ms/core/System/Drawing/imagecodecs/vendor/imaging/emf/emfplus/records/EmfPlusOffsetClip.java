/*
 * Holds the two float offsets of a clip move, set after the header is copied from the read record;
 * neither offset is range-checked.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Moves the clip by an offset.
 */
public class EmfPlusOffsetClip extends EmfPlusClippingRecordType
{
	public EmfPlusOffsetClip(EmfPlusRecord source)
	{
		super(source);
	}

	private float dx;

	public float getDx()
	{
		return dx;
	}

	public void setDx(float value)
	{
		dx = value;
	}

	private float dy;

	public float getDy()
	{
		return dy;
	}

	public void setDy(float value)
	{
		dy = value;
	}
}
