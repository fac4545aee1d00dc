package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/**
 * A node of a parsed script. children, arguments and statements are tables keyed by position 0,
 * 1, 2 …; variables and functions are keyed by name.
 */
public abstract class Expression
{
	public String name = "";

	public String source = "";

	public Expression parent;

	public HashTable children = new HashTable();

	public HashTable arguments = new HashTable();

	public HashTable statements = new HashTable();

	public HashTable variables = new HashTable();

	public HashTable functions = new HashTable();

	/** The script text the node was made from. */
	public String code = "";

	/** True for a "return" expression. */
	public boolean hasReturn = false;

	/**
	 * Runs the node. parent is the innermost scope (a function, a catch block) whose variables
	 * are looked up first; container is the statement that holds the node.
	 */
	public abstract ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values);

	/**
	 * Runs the statements table in order and stops at a break, continue or return, handing that
	 * result on.
	 */
	public static ExecutionResult runStatements(HashTable list, HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		ExecutionResult last = new ExecutionResult(null);
		for (int i = 0; i < list.size(); i++)
		{
			Expression statement = (Expression) list.get_Item(Integer.valueOf(i));
			if (statement == null)
			{
				continue;
			}
			last = statement.execute(scriptContexts, parent, container, depth + 1, values);
			if (statement.hasReturn)
			{
				return new ExecutionResult(last == null ? null : last.value, ExecutionResult.RETURN);
			}
			if (last != null && last.flow != ExecutionResult.NONE)
			{
				return last;
			}
		}
		return last == null ? new ExecutionResult(null) : last;
	}

	/**
	 * Finds the variable node named name: in the scopes from parent outward, then in the
	 * document's context. The parser registers every name a function body uses in that function,
	 * so an entry that holds no value yet gives way to an outer one that does. Returns null when
	 * no scope holds the name.
	 */
	public static ExpressionNode lookup(HtmlNode[] scriptContexts, Expression parent, String name)
	{
		ExpressionNode first = null;
		for (Expression scope = parent; scope != null; scope = scope.parent)
		{
			if (scope.variables.containsKey(name))
			{
				ExpressionNode variable = (ExpressionNode) scope.variables.get_Item(name);
				if (variable.value != null)
				{
					return variable;
				}
				if (first == null)
				{
					first = variable;
				}
			}
		}
		if (scriptContexts != null && scriptContexts[0] != null && scriptContexts[0].context.variables.containsKey(name))
		{
			ExpressionNode variable = (ExpressionNode) scriptContexts[0].context.variables.get_Item(name);
			if (variable.value != null || first == null)
			{
				return variable;
			}
		}
		return first;
	}

	/** Finds a function by name in the scopes from parent outward, then in the context. */
	public static EmptyNode lookupFunction(HtmlNode[] scriptContexts, Expression parent, String name)
	{
		for (Expression scope = parent; scope != null; scope = scope.parent)
		{
			if (scope.functions.containsKey(name))
			{
				return (EmptyNode) scope.functions.get_Item(name);
			}
		}
		if (scriptContexts != null && scriptContexts[0] != null && scriptContexts[0].context.functions.containsKey(name))
		{
			return (EmptyNode) scriptContexts[0].context.functions.get_Item(name);
		}
		return null;
	}

	/** Script truth: false, null, "", 0, "undefined" and "false" are false. */
	public static boolean isTrue(Object value)
	{
		if (value == null)
		{
			return false;
		}
		if (value instanceof Boolean)
		{
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number)
		{
			return ((Number) value).doubleValue() != 0;
		}
		String text = value.toString();
		return text.length() > 0 && !"undefined".equals(text) && !"false".equals(text) && !"NaN".equals(text);
	}
}
