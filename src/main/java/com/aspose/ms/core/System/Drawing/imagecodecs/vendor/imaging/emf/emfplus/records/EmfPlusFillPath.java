package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Fills the path object given by the object id; bit 15 (S) = brush id is a colour.
 */
public class EmfPlusFillPath extends EmfPlusDrawingRecordType
{
	public EmfPlusFillPath(EmfPlusRecord source)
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

	private int brushId;

	public int getBrushId()
	{
		return brushId;
	}

	public void setBrushId(int value)
	{
		brushId = value;
	}
}
