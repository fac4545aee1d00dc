package com.aspose.conversion.blocks;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A block of the layout output with its child blocks in order.
 */
public class LayoutBlock
{
	private final ArrayList children = new ArrayList();

	public void add(LayoutBlock child)
	{
		children.addItem(child);
	}

	public ArrayList getChildren()
	{
		return children;
	}
}
