package com.aspose.font.postscript.validation;

import com.aspose.font.postscript.interpreter.OperandStack;

/**
 * Tells whether the operand stack holds what an operator needs.
 */
public class StackGuard
{
	private final OperandStack stack;

	public StackGuard(OperandStack stack)
	{
		this.stack = stack;
	}

	public boolean checkDepth()
	{
		return checkDepth(1);
	}

	public boolean checkDepth(int count)
	{
		return stack.top + 1 >= count;
	}
}
