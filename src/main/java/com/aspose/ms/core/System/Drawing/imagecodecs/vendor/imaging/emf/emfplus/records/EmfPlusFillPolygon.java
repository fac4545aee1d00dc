/*
 * Holds a polygon fill record: three flag accessors over the header flags, a brush id, a point
 * count and the point data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 * Fills a polygon; bit 15 (S) colour, bit 14 (C) 16-bit points, bit 11 (P) relative points.
 */
public class EmfPlusFillPolygon extends EmfPlusDrawingRecordType
{
	public EmfPlusFillPolygon(EmfPlusRecord source)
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

	public final boolean isCompressed()
	{
		return getFlagBit(14);
	}

	public final void setCompressed(boolean value)
	{
		setFlagBit(14, value);
	}

	public final boolean isRelative()
	{
		return getFlagBit(11);
	}

	public final void setRelative(boolean value)
	{
		// Bit 11 sits in the high byte, so setRelative(true) on flags 0x0000 yields 0x0800.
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
	 * A generic Array whose element type is not fixed here; count is not checked against its
	 * length.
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
