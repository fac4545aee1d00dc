package com.aspose.html.parser;

/** The value a script node gives and whether it ends a loop or function (break, continue, return). */
public class ExecutionResult
{
	public static final int NONE = 0;

	public static final int BREAK = 1;

	public static final int CONTINUE = 2;

	public static final int RETURN = 3;

	public Object value;

	public int flow = NONE;

	public ExecutionResult(Object value)
	{
		this.value = value;
	}

	public ExecutionResult(Object value, int flow)
	{
		this.value = value;
		this.flow = flow;
	}
}
