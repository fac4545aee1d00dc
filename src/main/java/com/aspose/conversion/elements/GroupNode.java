package com.aspose.conversion.elements;

import com.aspose.ms.System.Drawing.RectBox;
import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A layout node with children; its bounds grow to hold every child added.
 */
public abstract class GroupNode extends LayoutNode implements Iterable<ChildEntry>
{
	private final List<ChildEntry> children = new ArrayList<ChildEntry>();

	public void addChild(LayoutNode child)
	{
		include(child.getBounds(), children.isEmpty());
		children.add(new ChildEntry(child));
		child.setParent(this);
	}

	/** The bounds become a copy of b (first) or grow to hold b. */
	protected final void include(RectBox b, boolean first)
	{
		RectangleF r = first ? b : RectangleF.union(bounds, b);
		bounds = new RectBox(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public int getChildCount()
	{
		return children.size();
	}

	public LayoutNode getChild(int index)
	{
		return children.get(index).getNode();
	}

	public ChildEntry getChildEntry(int index)
	{
		return children.get(index);
	}

	public Iterator<ChildEntry> iterator()
	{
		return children.iterator();
	}
}
