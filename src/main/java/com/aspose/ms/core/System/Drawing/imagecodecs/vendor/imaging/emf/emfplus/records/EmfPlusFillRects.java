/*
 * Holds a rectangles fill record with colour and compressed flags, a brush id, a count and the
 * rectangle data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 * Fills rectangles; bit 15 (S) = brush id is a colour, bit 14 (C) = 16-bit rectangles.
 */
public class EmfPlusFillRects extends EmfPlusDrawingRecordType
{
	public EmfPlusFillRects(EmfPlusRecord source)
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
	 * A generic Array; neither the compressed flag nor count is checked against what it holds.
	 */
	private Array rectData;

	public Array getRectData()
	{
		return rectData;
	}

	public void setRectData(Array value)
	{
		rectData = value;
	}
}
