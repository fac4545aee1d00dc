/*
 * Pairs an integer length with the outline path of a custom line cap. As in the fill path holder,
 * the length is kept as given rather than measured from the path.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * The outline path of a custom line cap.
 */
public class EmfPlusLinePath extends EmfPlusStructureObjectType
{
	private int linePathLength;

	public int getLinePathLength()
	{
		return linePathLength;
	}

	public void setLinePathLength(int value)
	{
		linePathLength = value;
	}

	private EmfPlusPath linePath;

	public EmfPlusPath getLinePath()
	{
		return linePath;
	}

	public void setLinePath(EmfPlusPath value)
	{
		linePath = value;
	}
}
