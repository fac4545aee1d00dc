/*
 * Holds an ellipse fill record: colour and compressed flag accessors over the header flags, plus a
 * brush id and a bounding rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 * Fills an ellipse; bit 15 (S) = brush id is a colour, bit 14 (C) = 16-bit rectangle.
 */
public class EmfPlusFillEllipse extends EmfPlusDrawingRecordType
{
	public EmfPlusFillEllipse(EmfPlusRecord source)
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

	private int brushId;

	public int getBrushId()
	{
		return brushId;
	}

	public void setBrushId(int value)
	{
		brushId = value;
	}

	/**
	 * Always a RectangleF, even when the compressed flag is set.
	 */
	private RectangleF rectData;

	public RectangleF getRectData()
	{
		return rectData;
	}

	public void setRectData(RectangleF value)
	{
		rectData = value;
	}
}
