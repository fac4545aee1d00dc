package com.aspose.conversion.elements;

import com.aspose.ms.System.Drawing.PointPairHolder;
import com.aspose.ms.System.Drawing.RectBox;

/**
 * A node of the recognised page layout: its bounds in its parent's coordinates, its name, its
 * anchor point and its parent. A node may be shifted against its parent (offset); transform maps
 * a point of the node's parent coordinates to page coordinates.
 */
public abstract class LayoutNode
{
	private LayoutNode parent;
	protected RectBox bounds = new RectBox();
	private String name;
	private float offsetX;
	private float offsetY;

	public LayoutNode getParent()
	{
		return parent;
	}

	public void setParent(LayoutNode value)
	{
		parent = value;
	}

	public RectBox getBounds()
	{
		return bounds;
	}

	public void setBounds(RectBox value)
	{
		bounds = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public void setOffset(float x, float y)
	{
		offsetX = x;
		offsetY = y;
	}

	/** The anchor point: the top-left corner of the bounds in page coordinates. */
	public PointPairHolder getAnchor()
	{
		PointPairHolder local = new PointPairHolder(bounds.getX(), bounds.getY());
		return parent == null ? local : parent.transform(local);
	}

	/** Maps a point given in this node's coordinates to page coordinates. */
	public PointPairHolder transform(PointPairHolder point)
	{
		PointPairHolder shifted = new PointPairHolder(point.getFirst() + offsetX, point.getSecond() + offsetY);
		return parent == null ? shifted : parent.transform(shifted);
	}
}
