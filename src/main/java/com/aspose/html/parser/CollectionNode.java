package com.aspose.html.parser;

/** A member of a page object named in the script; it gives its value as a plain operand does. */
public class CollectionNode extends ExpressionNode
{
	public CollectionNode(String name, Expression parent)
	{
		super("", 0);
		this.name = name;
		this.parent = parent;
	}
}
