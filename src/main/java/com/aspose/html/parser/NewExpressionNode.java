/*
 * Evaluates a built-in call by computing its argument values first and then matching the member
 * name. The name is tried as throw, then as a Math function when the target is the Math page
 * object, then as a string member when the target is a String, and finally as toString for any
 * other non-null target. Any other name throws InvalidOperationException. FunctionCallNode calls
 * apply with the value built so far, while execute applies it with no target.
 */
package com.aspose.html.parser;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.HashTable;

/**
 * A built-in function or member of the page's script objects (Math.max, s.length,
 * s.toUpperCase(), throw …), applied to the object before it or standing alone.
 */
public class NewExpressionNode extends ExpressionNode
{
	public NewExpressionNode(String name, Expression parent)
	{
		super("", 0);
		this.name = name;
		this.parent = parent;
	}

	/** The built-in that member names, with member's arguments (a method that no word list names). */
	public NewExpressionNode(Expression member, Expression parent)
	{
		// Takes member's children and arguments tables themselves, so the arguments evaluate
		// exactly as member's would.
		this(member.name, parent);
		this.children = member.children;
		this.arguments = member.arguments;
	}

	@Override
	public ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		return new ExecutionResult(apply(scriptContexts, parent, container, depth, values, null));
	}

	@Override
	public ExecutionResult evaluate(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values, boolean topLevel)
	{
		return execute(scriptContexts, parent, container, depth, values);
	}

	private Object[] argumentValues(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		// Explicit arguments win. Otherwise the children hold a single argument with any operators
		// after it, so they are evaluated together as one grouped expression that yields a
		// one-element array.
		HashTable source = this.arguments.size() > 0 ? this.arguments : this.children;
		if (source == this.children && this.children.size() > 0)
		{
			ExpressionNode group = new ExpressionNode("", 0);
			group.children = this.children;
			return new Object[] {group.evaluate(scriptContexts, parent, container, depth + 1, values, false).value};
		}
		// With neither arguments nor children this gives an empty array.
		Object[] result = new Object[source.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = ((Expression) source.get_Item(Integer.valueOf(i))).execute(scriptContexts, parent, container, depth + 1, values).value;
		}
		return result;
	}

	/** Applies this member to target (null for a call standing alone). */
	final Object apply(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values, Object target)
	{
		Object[] args = argumentValues(scriptContexts, parent, container, depth, values);
		if ("throw".equals(this.name))
		{
			throw new InvalidOperationException(args.length > 0 ? NumericConverter.convertToString(args[0]) : "");
		}
		if (target instanceof FunctionCallNode && "Math".equals(((FunctionCallNode) target).name))
		{
			// Missing arguments count as 0, so Math.abs() gives 0 and Math.pow(2) gives pow(2, 0)
			// = 1.
			double a = args.length > 0 ? NumericConverter.toNumber(args[0]) : 0;
			double b = args.length > 1 ? NumericConverter.toNumber(args[1]) : 0;
			double r;
			switch (this.name)
			{
				case "abs": r = Math.abs(a); break;
				// Max and min fold over every argument from the first, so max(3, 7, 5) gives 7.
				// With no arguments the result is a, which is 0.
				case "max": r = a; for (int i = 1; i < args.length; i++) { r = Math.max(r, NumericConverter.toNumber(args[i])); } break;
				case "min": r = a; for (int i = 1; i < args.length; i++) { r = Math.min(r, NumericConverter.toNumber(args[i])); } break;
				case "floor": r = Math.floor(a); break;
				case "ceil": r = Math.ceil(a); break;
				// Rounds half up, so 2.5 gives 3 and -2.5 gives floor(-2.0) = -2.
				case "round": r = Math.floor(a + 0.5); break;
				case "pow": r = Math.pow(a, b); break;
				case "sqrt": r = Math.sqrt(a); break;
				default: throw new InvalidOperationException(StringUtil.joinStrings(new String[] {"Math.", this.name, " is not supported"}));
			}
			return ExpressionNode.toInteger(Double.valueOf(r));
		}
		// String members not listed here fall through to the toString check and then to the final
		// error.
		if (target instanceof String)
		{
			String s = (String) target;
			switch (this.name)
			{
				case "length": return Integer.valueOf(s.length());
				case "toUpperCase": return s.toUpperCase(java.util.Locale.ROOT);
				case "toLowerCase": return StringUtil.toLowerCase(s);
				case "indexOf": return Integer.valueOf(s.indexOf(NumericConverter.convertToString(args[0])));
				case "charAt": return String.valueOf(s.charAt(NumericConverter.toInt(args[0])));
				case "toString": return s;
				default: break;
			}
		}
		if ("toString".equals(this.name) && target != null)
		{
			return NumericConverter.convertToString(target);
		}
		throw new InvalidOperationException(StringUtil.joinStrings(new String[] {this.name, " is not supported"}));
	}
}
