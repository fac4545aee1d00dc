package com.aspose.pagerecognition.elements;

import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * The recognised structure of a page: its blocks (paragraphs, images, fields) in reading order.
 */
public class LayoutTree
{
	private final List<Element> blocks = new ArrayList<Element>();

	public List<Element> getBlocks() { return blocks; }

	public void add(Element element) { blocks.add(element); }

	/** Adds the elements of a collection after the blocks. */
	public void add(ElementCollection elements)
	{
		for (ElementNode node : elements)
		{
			blocks.add(node.getElement());
		}
	}

	public RectangleF getBounds()
	{
		RectangleF bounds = null;
		for (Element block : blocks)
		{
			bounds = bounds == null ? block.getBounds().clone() : RectangleF.union(bounds, block.getBounds());
		}
		return bounds == null ? new RectangleF(0, 0, 0, 0) : bounds;
	}
}
