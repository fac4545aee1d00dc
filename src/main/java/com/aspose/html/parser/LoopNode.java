package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/**
 * A for, while or do loop (name "for", "while", "do"), or a for-in loop (name "in") over the
 * properties of collection or element.
 */
public class LoopNode extends Expression
{
	/** Loops stop after this many rounds, so a script that never ends still returns. */
	static final int MAX_ROUNDS = 2500;

	public ExpressionNode loopVariable;

	public JExpression condition;

	public JExpression step;

	public FunctionCallNode collection;

	public ExpressionNode element;

	public LoopNode()
	{
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		if ("in".equals(this.name))
		{
			Object source = this.collection != null
					? this.collection.evaluate(scriptContexts, parent, container, depth + 1, values, false).value
					: this.element != null ? this.element.value : null;
			if (source instanceof HashTable)
			{
				for (Object key : ((HashTable) source).getKeys())
				{
					this.loopVariable.value = key;
					ExecutionResult result = runStatements(this.statements, scriptContexts, parent, this, depth, values);
					if (result.flow == ExecutionResult.BREAK)
					{
						break;
					}
					if (result.flow == ExecutionResult.RETURN)
					{
						return result;
					}
				}
			}
			return new ExecutionResult(null);
		}
		if ("for".equals(this.name) && this.loopVariable != null)
		{
			this.loopVariable.reset();
		}
		boolean first = true;
		for (int round = 0; round < MAX_ROUNDS; round++)
		{
			// a do loop runs its body once before the condition is first tested
			boolean test = !(first && "do".equals(this.name));
			first = false;
			if (test && this.condition != null
					&& !isTrue(this.condition.execute(scriptContexts, parent, this, depth + 1, values).value))
			{
				break;
			}
			ExecutionResult result = runStatements(this.statements, scriptContexts, parent, this, depth, values);
			if (result.flow == ExecutionResult.BREAK)
			{
				break;
			}
			if (result.flow == ExecutionResult.RETURN)
			{
				return result;
			}
			if (this.step != null && "for".equals(this.name))
			{
				this.step.execute(scriptContexts, parent, this, depth + 1, values);
			}
			if (this.condition == null && !"for".equals(this.name))
			{
				break;
			}
		}
		return new ExecutionResult(null);
	}
}
