/*
 * Forms the inner nodes of a region tree: left and right are full region nodes whose own data can
 * again be child nodes, so trees nest to any depth.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Two region nodes combined by an operation (0 and, 1 or, 2 xor, 3 exclude, 4 complement).
 */
public class EmfPlusRegionNodeChildNodes extends EmfPlusStructureObjectType
{
	private EmfPlusRegionNode left;

	public EmfPlusRegionNode getLeft()
	{
		return left;
	}

	public void setLeft(EmfPlusRegionNode value)
	{
		left = value;
	}

	private EmfPlusRegionNode right;

	public EmfPlusRegionNode getRight()
	{
		return right;
	}

	public void setRight(EmfPlusRegionNode value)
	{
		right = value;
	}

	/**
	 * Stored as a plain int; values outside the listed codes are not rejected here.
	 */
	private int operation;

	public int getOperation()
	{
		return operation;
	}

	public void setOperation(int value)
	{
		operation = value;
	}
}
