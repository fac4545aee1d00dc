package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/** An operator between the operands of an expression; JExpression.applyOperator applies it. */
public class OperatorNode extends Expression
{
	public String symbol;

	public OperatorNode(String symbol)
	{
		this.symbol = symbol;
		this.name = symbol;
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		return new ExecutionResult(null);
	}
}
