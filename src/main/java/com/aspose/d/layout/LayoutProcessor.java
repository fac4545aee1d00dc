package com.aspose.d.layout;

import com.aspose.conversion.elements.LayoutNode;

/**
 * A step of the layout chain: lays out the nodes it knows and hands the others to its parent.
 */
public abstract class LayoutProcessor
{
	protected final LayoutProcessor parent;
	protected final LayoutContext context;

	protected LayoutProcessor(LayoutProcessor parent, LayoutContext context)
	{
		this.parent = parent;
		this.context = context;
	}

	/** Lays out node; false when no processor of the chain takes it. */
	public boolean layout(LayoutNode node)
	{
		return parent != null && parent.layout(node);
	}
}
