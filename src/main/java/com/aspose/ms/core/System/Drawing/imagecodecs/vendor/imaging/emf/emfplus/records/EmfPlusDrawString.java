/*
 * Holds a string-drawing record: the colour flag read from the shared header flags, plus brush,
 * format, length, layout rectangle, text and padding fields filled in after construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 * Draws text in a layout rectangle with the font given by the object id; bit 15 (S) = brush id is a colour.
 */
public class EmfPlusDrawString extends EmfPlusDrawingRecordType
{
	/**
	 * Copies header and container from the read record, so the flags are already in place when
	 * isColor is first called.
	 */
	public EmfPlusDrawString(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean isColor()
	{
		// Works although bit 15 is the sign bit of the short flags: 0x8000 shifts to -1, whose
		// lowest bit is still 1.
		return getFlagBit(15);
	}

	public final void setColor(boolean value)
	{
		setFlagBit(15, value);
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

	private int formatId;

	public int getFormatId()
	{
		return formatId;
	}

	public void setFormatId(int value)
	{
		formatId = value;
	}

	/**
	 * Not checked against stringData.
	 */
	private int length;

	public int getLength()
	{
		return length;
	}

	public void setLength(int value)
	{
		length = value;
	}

	private RectangleF layoutRect;

	public RectangleF getLayoutRect()
	{
		return layoutRect;
	}

	public void setLayoutRect(RectangleF value)
	{
		layoutRect = value;
	}

	private String stringData;

	public String getStringData()
	{
		return stringData;
	}

	public void setStringData(String value)
	{
		stringData = value;
	}

	/**
	 * Kept as given and not interpreted here.
	 */
	private byte[] alignmentPadding;

	public byte[] getAlignmentPadding()
	{
		return alignmentPadding;
	}

	public void setAlignmentPadding(byte[] value)
	{
		alignmentPadding = value;
	}
}
