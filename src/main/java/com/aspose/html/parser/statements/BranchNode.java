package com.aspose.html.parser.statements;

import com.aspose.html.parser.ExecutionResult;
import com.aspose.html.parser.Expression;
import com.aspose.html.parser.HtmlNode;
import com.aspose.ms.System.Collections.HashTable;

/**
 * An if / else if / else chain: each child branch holds its condition as children[0] and its body
 * as statements; the first branch whose condition holds (or an else branch) runs.
 */
public class BranchNode extends Expression
{
	public boolean isElse;

	public BranchNode()
	{
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		for (int i = 0; i < this.children.size(); i++)
		{
			Object child = this.children.get_Item(Integer.valueOf(i));
			if (!(child instanceof BranchNode))
			{
				continue;
			}
			BranchNode branch = (BranchNode) child;
			if (branch.isElse || branch.holds(scriptContexts, parent, depth, values))
			{
				return runStatements(branch.statements, scriptContexts, parent, branch, depth, values);
			}
		}
		return new ExecutionResult(null);
	}

	private boolean holds(HtmlNode[] scriptContexts, Expression parent, int depth, HashTable[] values)
	{
		if (this.children.size() == 0)
		{
			return false;
		}
		Expression condition = (Expression) this.children.get_Item(Integer.valueOf(0));
		return isTrue(condition.execute(scriptContexts, parent, this, depth + 1, values).value);
	}
}
