/*
 * Compares by string form: the switch value and each case label are converted to strings, so 1 and
 * "1" match. Labels are evaluated in order until one matches.
 */
package com.aspose.html.parser.statements;

import com.aspose.html.parser.ExecutionResult;
import com.aspose.html.parser.Expression;
import com.aspose.html.parser.HtmlNode;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.Collections.HashTable;

/**
 * A switch statement: switchValue is tested against the value of each "case" branch (children);
 * the first that matches runs, else the statements after "default".
 */
public class SwitchLabelNode extends Expression
{
	public Expression switchValue;

	public Expression defaultValue;

	public SwitchLabelNode()
	{
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		String value = NumericConverter.convertToString(this.switchValue.execute(scriptContexts, parent, this, depth + 1, values).value);
		for (int i = 0; i < this.children.size(); i++)
		{
			// Each child must be a BranchNode whose children[0] is its case label.
			BranchNode branch = (BranchNode) this.children.get_Item(Integer.valueOf(i));
			Expression label = (Expression) branch.children.get_Item(Integer.valueOf(0));
			if (value.equals(NumericConverter.convertToString(label.execute(scriptContexts, parent, this, depth + 1, values).value)))
			{
				ExecutionResult result = runStatements(branch.statements, scriptContexts, parent, branch, depth, values);
				// A break only ends the switch, so it becomes a normal result holding the value.
				// Continue or return pass through to the enclosing loop or function.
				return result.flow == ExecutionResult.BREAK ? new ExecutionResult(result.value) : result;
			}
		}
		if (this.defaultValue != null)
		{
			// Reached only when no case label matched.
			ExecutionResult result = runStatements(this.defaultValue.statements, scriptContexts, parent, this.defaultValue, depth, values);
			return result.flow == ExecutionResult.BREAK ? new ExecutionResult(result.value) : result;
		}
		return new ExecutionResult(null);
	}
}
