package com.aspose.html.parser;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.HashTable;

/**
 * A call of a script function by name. Several arguments stand in arguments; a single one is
 * parsed into children.
 */
public class ReferenceNode extends Expression
{
	public ReferenceNode()
	{
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		EmptyNode function = lookupFunction(scriptContexts, parent, this.name);
		if (function == null)
		{
			throw new InvalidOperationException(StringUtil.joinStrings(new String[] {this.name, " is not a function"}));
		}
		HashTable args = new HashTable();
		if (this.arguments.size() > 0)
		{
			for (int i = 0; i < this.arguments.size(); i++)
			{
				Expression arg = (Expression) this.arguments.get_Item(Integer.valueOf(i));
				args.addItem(Integer.valueOf(i), arg.execute(scriptContexts, parent, container, depth + 1, values).value);
			}
		}
		else if (this.children.size() > 0)
		{
			// a single argument, with any operators that followed the call
			ExpressionNode group = new ExpressionNode("", 0);
			group.children = this.children;
			args.addItem(Integer.valueOf(0), group.evaluate(scriptContexts, parent, container, depth + 1, values, false).value);
		}
		return new ExecutionResult(function.invoke(scriptContexts, args, depth + 1, values));
	}
}
