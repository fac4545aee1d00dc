package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/** "left = right": the value of right is stored in the variable that left names. */
public class AssignmentNode extends Expression
{
	public ScriptContext context;

	public HtmlNode owner;

	public Expression left;

	public Expression right;

	public AssignmentNode(ScriptContext context, HtmlNode owner, Expression left, Expression right)
	{
		this.context = context;
		this.owner = owner;
		this.left = left;
		this.right = right;
		this.name = left == null ? "" : left.name;
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		Object value = this.right.execute(scriptContexts, parent, container, depth + 1, values).value;
		ExpressionNode.assign(scriptContexts, parent, this.left, value);
		return new ExecutionResult(value);
	}
}
