package com.aspose.conversion.elements;

/**
 * A container of the text flow; a floating one is placed apart from the flow.
 */
public class FlowContainer extends GroupNode
{
	private final boolean floating;

	public FlowContainer(boolean floating)
	{
		this.floating = floating;
	}

	public boolean isFloating()
	{
		return floating;
	}
}
