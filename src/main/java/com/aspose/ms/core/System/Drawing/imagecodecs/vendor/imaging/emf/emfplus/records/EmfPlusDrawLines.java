package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
The DrawLines object draws a sequence of connected lines. It can draw an open or a closed figure.
*/
public class EmfPlusDrawLines extends EmfPlusDrawingRecordType
{
	public EmfPlusDrawLines(EmfPlusRecord source)
	{
		// Wraps a record whose flags hold the compressed, relative and closed bits.
		super(source);
	}

	/*
	   DataSize = 8 + 8n (n = Number of points to draw) of (see below)   8 bytes
	   Data for compressed lines:
	   Count = n + 1                                                    12
	   Point data = array of points to draw                             16
	     
	   Data for DrawLines:
	   Count = n + 1                                                    12
	   Point data = array of points to draw                             16
	     
	   If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data. 
	   */

	/*
	   Flags = Value                                                    2 bytes
	   CompresseDF = Set value to: 0 = 16 bit integer points              1 = 32-bit floating points
	   Relative = Set value to: 0 = points are absolute. 1 = points are relative to the last point drawn.
	   Closed = Set value to: zero = new line, 1 = close current line
	   Brush index = Brush object index or relative point
	   */

	/**
	   Gets Brush object Index   */
	public final byte getObjectId_Rename_Namesake()
	{
		return getObjectId();
	}

	/**
	   Value Brush object index   */
	public final void setObjectId_Rename_Namesake(byte value)
	{
		setObjectId(value);
	}

	/**
	   Gets Points are 16 or 32-bit values
	*/
	public final boolean getCompressed()
	{
		// Bit 14 of the header flags tells whether the points are stored compressed.
		return getFlagBit(14);
	}

	/**
	   Points are 16 or 32-bit values
	*/
	public final void setCompressed(boolean value)
	{
		setFlagBit(14, value);
	}

	/**
	   Gets Points are relative to the last point drawn
	*/
	public final boolean getRelative()
	{
		// Bit 11 of the header flags tells whether the points are offsets from the previous point.
		return getFlagBit(11);
	}

	/**
	   Points are relative to the last point drawn; otherwise, points are absolute.
	*/
	public final void setRelative(boolean value)
	{
		setFlagBit(11, value);
	}

	/**
	   Gets Closed current line
	*/
	public final boolean getClosedShape()
	{
		// Bit 13 of the header flags; when set, the last point is joined back to the first.
		return getFlagBit(13);
	}

	/**
	   closed current line, else a new line
	*/
	public final void setClosedShape(boolean value)
	{
		setFlagBit(13, value);
	}
	private int count;

	/**
	   Gets Number of points in Point Data + 1
	*/
	public final int getCount()
	{
		// Stored as given; it is not checked against the length of the point data array.
		return count;
	}

	/**
	   Number of points in Point Data + 1   */
	public final void setCount(int value)
	{
		count = value;
	}
	private Array pointData;

	/**
	   Gets Point data for the DrawLinesObject
	*/
	public final Array getPointData()
	{
		// Returns the stored Array itself, not a copy.
		return pointData;
	}

	/**
	   Point data for the DrawLines object   */
	public final void setPointData(Array value)
	{
		pointData = value;
	}

}
