/*
 * Turns a jump statement's text into a result whose flow marker tells the enclosing loop, switch
 * or function to stop. Break and continue carry no value, and any other name returns the string
 * "undefined".
 */
package com.aspose.html.parser;

import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.HashTable;

/** A break, continue or bare return statement; its name is the keyword. */
public class FlowCommand extends Expression
{
	public FlowCommand(HtmlNode[] scriptContexts, String text, Expression[] lastStatement, Expression[] container)
	{
		this.source = text;
		String keyword = StringUtil.trim(text);
		int space = keyword.indexOf(' ');
		// Only the first word names the command, so "break outer" gives "break". Text without a
		// space keeps the whole trimmed text.
		this.name = space > 0 ? keyword.substring(0, space) : keyword;
		this.parent = container[0];
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		if ("break".equals(this.name))
		{
			return new ExecutionResult(null, ExecutionResult.BREAK);
		}
		if ("continue".equals(this.name))
		{
			return new ExecutionResult(null, ExecutionResult.CONTINUE);
		}
		return new ExecutionResult("undefined", ExecutionResult.RETURN);
	}
}
