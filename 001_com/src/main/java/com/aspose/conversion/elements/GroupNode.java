package com.aspose.conversion.elements;

import com.aspose.ms.System.Drawing.RectBox;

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
		RectBox b = child.getBounds();
		if (children.isEmpty())
		{
			bounds = new RectBox(b.getX(), b.getY(), b.getWidth(), b.getHeight());
		}
		else
		{
			float left = Math.min(bounds.getLeft(), b.getLeft());
			float top = Math.min(bounds.getTop(), b.getTop());
			float right = Math.max(bounds.getRight(), b.getRight());
			float bottom = Math.max(bounds.getBottom(), b.getBottom());
			bounds = new RectBox(left, top, right - left, bottom - top);
		}
		children.add(new ChildEntry(child));
		child.setParent(this);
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
