/*
 * Holds a closed-curve fill record: four flag accessors over the shared header flags, then brush,
 * tension, count and point fields set after construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 * Fills a closed cardinal spline; bit 15 (S) colour, 14 (C) 16-bit points, 13 (W) winding fill, 11 (P) relative points.
 */
public class EmfPlusFillClosedCurve extends EmfPlusDrawingRecordType
{
	public EmfPlusFillClosedCurve(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean isColor()
	{
		return getFlagBit(15);
	}

	public final void setColor(boolean value)
	{
		setFlagBit(15, value);
	}

	public final boolean getCompressed()
	{
		return getFlagBit(14);
	}

	public final void setCompressed(boolean value)
	{
		setFlagBit(14, value);
	}

	public final boolean getWinding()
	{
		return getFlagBit(13);
	}

	public final void setWinding(boolean value)
	{
		// Each setter changes only its own bit: setWinding(true) on flags 0x8000 gives 0xA000 and
		// keeps the colour bit.
		setFlagBit(13, value);
	}

	public final boolean getRelative()
	{
		return getFlagBit(11);
	}

	public final void setRelative(boolean value)
	{
		setFlagBit(11, value);
	}

	private int brushId;

	public int getBrushId()
	{
		return brushId;
	}

	public void setBrushId(int value)
	{
		brushId = value;
	}

	private float tension;

	public float getTension()
	{
		return tension;
	}

	public void setTension(float value)
	{
		tension = value;
	}

	/**
	 * Not checked against the length of pointData.
	 */
	private int count;

	public int getCount()
	{
		return count;
	}

	public void setCount(int value)
	{
		count = value;
	}

	/**
	 * A generic Array whose element type is not fixed here, so check the compressed and relative
	 * flags before casting its elements.
	 */
	private Array pointData;

	public Array getPointData()
	{
		return pointData;
	}

	public void setPointData(Array value)
	{
		pointData = value;
	}
}
