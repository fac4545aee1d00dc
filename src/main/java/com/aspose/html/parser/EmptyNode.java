package com.aspose.html.parser;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Collections.HashTable;

/** A function declared in a script: its parameters (in order), its variables and body statements. */
public class EmptyNode extends Expression
{
	public HashTable parameters = new HashTable();

	public EmptyNode()
	{
	}

	/** Declaring a function runs nothing; calling it runs the body with no arguments. */
	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		return new ExecutionResult(invoke(scriptContexts, new HashTable(), depth, values));
	}

	/**
	 * Binds args (keyed 0, 1 …) to the parameters, runs the body and gives the returned value.
	 * The variables' former values are put back afterwards, so a recursive call leaves the
	 * caller's intact.
	 */
	public final Object invoke(HtmlNode[] scriptContexts, HashTable args, int depth, HashTable[] values)
	{
		if (depth > 200)
		{
			throw new InvalidOperationException("Too much recursion");
		}
		HashTable saved = new HashTable();
		for (Object key : this.variables.getKeys())
		{
			saved.addItem(key, ((ExpressionNode) this.variables.get_Item(key)).value);
			((ExpressionNode) this.variables.get_Item(key)).value = null;
		}
		try
		{
			for (int i = 0; i < this.parameters.size(); i++)
			{
				ExpressionNode parameter = (ExpressionNode) this.parameters.get_Item(Integer.valueOf(i));
				parameter.value = args.containsKey(Integer.valueOf(i)) ? args.get_Item(Integer.valueOf(i)) : "undefined";
			}
			ExecutionResult result = runStatements(this.statements, scriptContexts, this, this, depth, values);
			return result.flow == ExecutionResult.RETURN ? result.value : "undefined";
		}
		finally
		{
			for (Object key : saved.getKeys())
			{
				((ExpressionNode) this.variables.get_Item(key)).value = saved.get_Item(key);
			}
		}
	}
}
