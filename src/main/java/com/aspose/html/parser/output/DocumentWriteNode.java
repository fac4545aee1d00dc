/*
 * Evaluates its content expression, converts the value to a string and appends it to the written
 * buffer of the running script node. HtmlElement renders that buffer right after the script's end
 * tag. The string is also the result.
 */
package com.aspose.html.parser.output;

import com.aspose.html.parser.ExecutionResult;
import com.aspose.html.parser.Expression;
import com.aspose.html.parser.HtmlNode;
import com.aspose.html.parser.ScriptContext;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.Collections.HashTable;

/** document.write(text): the text goes into the page right after the script that runs. */
public class DocumentWriteNode extends Expression
{
	public Expression content;

	public ScriptContext context;

	public DocumentWriteNode(Expression content, ScriptContext context)
	{
		this.content = content;
		this.context = context;
		this.name = "document.write";
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		Object value = this.content.execute(scriptContexts, parent, container, depth + 1, values).value;
		String text = NumericConverter.convertToString(value);
		// When the shared context names no running script, the first node of scriptContexts takes
		// the text.
		HtmlNode owner = this.context.owner != null ? this.context.owner : scriptContexts[0];
		owner.written.append(text);
		return new ExecutionResult(text);
	}
}
