package com.aspose.html.parser;

/** The argument slot of an index ("a[i]"), filled by the expression between the brackets. */
public class LiteralNode extends ExpressionNode
{
	public LiteralNode(String text, int index)
	{
		super(text, index);
	}
}
