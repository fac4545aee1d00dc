/*
 * Pairs an integer length with the path that fills a custom line cap. The length is kept beside
 * the path, not computed from it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * The fill path of a custom line cap.
 */
public class EmfPlusFillPath extends EmfPlusStructureObjectType
{
	private int fillPathLength;

	public int getFillPathLength()
	{
		return fillPathLength;
	}

	public void setFillPathLength(int value)
	{
		fillPathLength = value;
	}

	private EmfPlusPath fillPath;

	public EmfPlusPath getFillPath()
	{
		return fillPath;
	}

	public void setFillPath(EmfPlusPath value)
	{
		fillPath = value;
	}
}
