package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/**
 * A named object of the page (document, Math, window …), a member access on a variable
 * ("s.length"), or an object literal. Its children are the members applied in turn.
 */
public class FunctionCallNode extends ExpressionNode
{
	/** True for an object written as "{ a: 1, b: 2 }", whose statements assign its properties. */
	public boolean objectLiteral;

	public FunctionCallNode(HtmlNode[] scriptContexts, String name, int index)
	{
		super("", index);
		this.name = name;
	}

	public FunctionCallNode(HtmlNode[] scriptContexts)
	{
		this(scriptContexts, "", 0);
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		return evaluate(scriptContexts, parent, container, depth, values, false);
	}

	@Override
	public ExecutionResult evaluate(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values, boolean topLevel)
	{
		if (this.objectLiteral)
		{
			// the properties, each assigned in the object's own variables
			HashTable properties = new HashTable();
			for (int i = 0; i < this.statements.size(); i++)
			{
				AssignmentNode property = (AssignmentNode) this.statements.get_Item(Integer.valueOf(i));
				properties.set_Item(property.left.name, property.right.execute(scriptContexts, parent, container, depth + 1, values).value);
			}
			this.value = properties;
			return new ExecutionResult(properties);
		}
		Object target;
		ExpressionNode variable = "".equals(this.name) ? null : lookup(scriptContexts, parent, this.name);
		if (variable != null)
		{
			target = variable.value;
		}
		else
		{
			// a page object such as Math or document stands for itself
			target = this;
		}
		for (int i = 0; i < this.children.size(); i++)
		{
			Expression member = (Expression) this.children.get_Item(Integer.valueOf(i));
			if (member instanceof OperatorNode)
			{
				break;
			}
			if (member instanceof NewExpressionNode)
			{
				target = ((NewExpressionNode) member).apply(scriptContexts, parent, container, depth, values, target);
			}
			else if (target instanceof HashTable && ((HashTable) target).containsKey(member.name))
			{
				target = ((HashTable) target).get_Item(member.name);
			}
			else if (target instanceof String && member.getClass() == ExpressionNode.class)
			{
				// a string method that no word list names ("s.toUpperCase()") is parsed as a plain operand
				target = new NewExpressionNode(member, this).apply(scriptContexts, parent, container, depth, values, target);
			}
		}
		return new ExecutionResult(target);
	}
}
