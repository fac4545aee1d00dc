package com.aspose.pagerecognition.hierarchy;

import com.aspose.pagerecognition.elements.ElementCollection;
import com.aspose.pagerecognition.elements.ElementNode;
import com.aspose.pagerecognition.elements.LayoutTree;

/**
 * Builds the layout tree of a page from its grouped elements, in their order.
 */
public class HierarchyBuilder
{
	public LayoutTree build(ElementCollection elements)
	{
		LayoutTree tree = new LayoutTree();
		for (ElementNode node : elements)
		{
			tree.add(node.getElement());
		}
		return tree;
	}
}
