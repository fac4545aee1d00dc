/*
 * Wraps the line cap drawn at the end of a pen's line, with an integer size recorded beside it.
 * The size is stored as given, not derived from the cap.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * The custom end cap of a pen.
 */
public class EmfPlusCustomEndCapData extends EmfPlusStructureObjectType
{
	private int customEndCapSize;

	public int getCustomEndCapSize()
	{
		return customEndCapSize;
	}

	public void setCustomEndCapSize(int value)
	{
		customEndCapSize = value;
	}

	private EmfPlusCustomLineCap customEndCap;

	public EmfPlusCustomLineCap getCustomEndCap()
	{
		return customEndCap;
	}

	public void setCustomEndCap(EmfPlusCustomLineCap value)
	{
		customEndCap = value;
	}
}
