package com.aspose.pagerecognition.elements;

import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A group of element nodes of a collection (neighbouring images to merge).
 */
public class ElementGroup implements Iterable<ElementNode>
{
	private final List<ElementNode> nodes = new ArrayList<ElementNode>();

	public void add(ElementNode node) { nodes.add(node); }
	public boolean contains(ElementNode node) { return nodes.contains(node); }
	public int size() { return nodes.size(); }
	public ElementNode get(int index) { return nodes.get(index); }
	public Iterator<ElementNode> iterator() { return nodes.iterator(); }

	public RectangleF getBounds()
	{
		RectangleF bounds = null;
		for (ElementNode node : nodes)
		{
			bounds = bounds == null ? node.getElement().getBounds().clone()
					: RectangleF.union(bounds, node.getElement().getBounds());
		}
		return bounds == null ? new RectangleF(0, 0, 0, 0) : bounds;
	}

	/** Sorts the nodes: order 0 by top then left, else by left then top. */
	public void sort(int order)
	{
		Comparator<ElementNode> byY = Comparator.comparing((ElementNode n) -> n.getElement().getBounds().getY());
		Comparator<ElementNode> byX = Comparator.comparing((ElementNode n) -> n.getElement().getBounds().getX());
		nodes.sort(order == 0 ? byY.thenComparing(byX) : byX.thenComparing(byY));
	}

	/** Removes every member from its collection and empties the group. */
	public void removeAll()
	{
		for (ElementNode node : nodes)
		{
			node.remove();
		}
		nodes.clear();
	}
}
