package com.aspose.font.postscript.interpreter;

/**
 * The operand stack of a charstring interpreter (top is the index of the top value, -1 when
 * empty). It also skips bytes of the input, for the mask bytes after hintmask and cntrmask.
 */
public class OperandStack
{
	private final InterpreterBase interpreter;
	private final double[] values = new double[96];
	public int top = -1;

	OperandStack(InterpreterBase interpreter)
	{
		this.interpreter = interpreter;
	}

	public void push(double value)
	{
		if (top + 1 >= values.length)
		{
			interpreter.getLog().error("PostScript error. Operand stack overflow.");
			return;
		}
		values[++top] = value;
	}

	/** The top value, or 0 when the stack is empty. */
	public double pop()
	{
		if (top < 0)
		{
			interpreter.getLog().error("PostScript error. Operand stack underflow.");
			return 0.0;
		}
		return values[top--];
	}

	public void clear()
	{
		top = -1;
	}

	public void skipBytes(int count)
	{
		interpreter.skipBytes(count);
	}
}
