/*
 * Mirrors the end cap holder for the start of a line: an integer size kept next to a line cap
 * object. The size is stored as given rather than measured from the cap.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * The custom start cap of a pen.
 */
public class EmfPlusCustomStartCapData extends EmfPlusStructureObjectType
{
	private int customStartCapSize;

	public int getCustomStartCapSize()
	{
		return customStartCapSize;
	}

	public void setCustomStartCapSize(int value)
	{
		customStartCapSize = value;
	}

	private EmfPlusCustomLineCap customStartCap;

	public EmfPlusCustomLineCap getCustomStartCap()
	{
		return customStartCap;
	}

	public void setCustomStartCap(EmfPlusCustomLineCap value)
	{
		customStartCap = value;
	}
}
