/*
 * Keeps child elements in insertion order, each wrapped in an ElementNode, and reports the union
 * of their boxes as its own; within this class the paragraph flag is only read back by
 * isParagraph.
 */
package com.aspose.pagerecognition.elements;

import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Elements recognised as one unit: a line (its text left to right) or a paragraph (its lines
 * top to bottom).
 */
public class CompositeElement extends Element implements Iterable<ElementNode>
{
	private final List<ElementNode> children = new ArrayList<ElementNode>();
	private final boolean paragraph;

	public CompositeElement(boolean paragraph)
	{
		this.paragraph = paragraph;
	}

	public boolean isParagraph() { return paragraph; }

	public void add(Element element)
	{
		// The node has no owner, so remove() on it does nothing and the child stays here.
		children.add(new ElementNode(element, null));
	}

	public int size() { return children.size(); }

	public Iterator<ElementNode> iterator() { return children.iterator(); }

	@Override
	public RectangleF getBounds()
	{
		RectangleF bounds = null;
		for (ElementNode child : children)
		{
			// Cloning the first box keeps a single child's own rectangle from being handed out.
			bounds = bounds == null ? child.getElement().getBounds().clone()
					: RectangleF.union(bounds, child.getElement().getBounds());
		}
		// No children gives an empty box at the origin, not null.
		return bounds == null ? new RectangleF(0, 0, 0, 0) : bounds;
	}
}
