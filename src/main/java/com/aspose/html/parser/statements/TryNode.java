package com.aspose.html.parser.statements;

import com.aspose.html.parser.ExecutionResult;
import com.aspose.html.parser.Expression;
import com.aspose.html.parser.ExpressionNode;
import com.aspose.html.parser.HtmlNode;
import com.aspose.ms.System.Collections.HashTable;

/**
 * try / catch / finally: branches 0, 1 and 2 hold the three bodies. An error in the try body runs
 * the catch body with the error's message in exceptionVariable.
 */
public class TryNode extends Expression
{
	public HashTable branches = new HashTable();

	public ExpressionNode exceptionVariable;

	public TryNode()
	{
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		// the catch variable is seen from the catch body, and the enclosing scopes after it
		this.parent = parent;
		Expression tryBody = (Expression) this.branches.get_Item(Integer.valueOf(0));
		Expression catchBody = (Expression) this.branches.get_Item(Integer.valueOf(1));
		Expression finallyBody = (Expression) this.branches.get_Item(Integer.valueOf(2));
		ExecutionResult result = new ExecutionResult(null);
		try
		{
			if (tryBody != null)
			{
				result = runStatements(tryBody.statements, scriptContexts, parent, tryBody, depth, values);
			}
		}
		catch (RuntimeException ex)
		{
			if (catchBody == null)
			{
				throw ex;
			}
			if (this.exceptionVariable != null)
			{
				this.exceptionVariable.value = ex.getMessage();
			}
			result = runStatements(catchBody.statements, scriptContexts, this, catchBody, depth, values);
		}
		finally
		{
			if (finallyBody != null)
			{
				runStatements(finallyBody.statements, scriptContexts, parent, finallyBody, depth, values);
			}
		}
		return result;
	}
}
