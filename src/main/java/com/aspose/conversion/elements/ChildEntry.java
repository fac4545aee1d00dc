package com.aspose.conversion.elements;

/**
 * An entry of a group's child list.
 */
public class ChildEntry
{
	private final LayoutNode node;

	public ChildEntry(LayoutNode node)
	{
		this.node = node;
	}

	public LayoutNode getNode()
	{
		return node;
	}
}
