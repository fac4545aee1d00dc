package com.aspose.conversion.elements;

/**
 * A line of text: its chunks (PatternContext) and images left to right, and flags.
 */
public class TextLine extends GroupNode
{
	private int flags;

	public boolean getFlag(int flag)
	{
		return (flags & (1 << flag)) != 0;
	}

	public void setFlag(int flag, boolean value)
	{
		flags = value ? flags | (1 << flag) : flags & ~(1 << flag);
	}
}
