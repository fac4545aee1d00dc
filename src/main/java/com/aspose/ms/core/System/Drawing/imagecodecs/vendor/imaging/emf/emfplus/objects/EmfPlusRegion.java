/*
 * Holds a region's node count and node array exactly as set, with no check tying the two together.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A region object: a tree of region nodes.
 */
public class EmfPlusRegion extends EmfPlusGraphicsObjectType
{
	private int regionNodeCount;

	public int getRegionNodeCount()
	{
		return regionNodeCount;
	}

	public void setRegionNodeCount(int value)
	{
		regionNodeCount = value;
	}

	/**
	 * Stored and returned by reference, so a caller's changes show through.
	 */
	private EmfPlusRegionNode[] regionNode;

	public EmfPlusRegionNode[] getRegionNode()
	{
		return regionNode;
	}

	public void setRegionNode(EmfPlusRegionNode[] value)
	{
		regionNode = value;
	}
}
