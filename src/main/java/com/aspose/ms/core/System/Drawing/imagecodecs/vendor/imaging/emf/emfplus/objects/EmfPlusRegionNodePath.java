/*
 * Pairs a region node's path with a stored length; the length is set on its own and not derived
 * from the path.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A region node given by a path.
 */
public class EmfPlusRegionNodePath extends EmfPlusStructureObjectType
{
	private int regionNodePathLength;

	public int getRegionNodePathLength()
	{
		return regionNodePathLength;
	}

	public void setRegionNodePathLength(int value)
	{
		regionNodePathLength = value;
	}

	/**
	 * Null until set.
	 */
	private EmfPlusPath regionNodePath;

	public EmfPlusPath getRegionNodePath()
	{
		return regionNodePath;
	}

	public void setRegionNodePath(EmfPlusPath value)
	{
		regionNodePath = value;
	}
}
