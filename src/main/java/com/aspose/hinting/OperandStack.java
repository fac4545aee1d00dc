package com.aspose.hinting;

import com.aspose.ms.System.InvalidOperationException;

/**
 * The interpreter's value stack.
 */
final class OperandStack
{
	private double[] values = new double[32];
	private int count;

	void push(double value)
	{
		if (count == values.length)
		{
			values = java.util.Arrays.copyOf(values, count * 2);
		}
		values[count++] = value;
	}

	/** Pushes an instruction byte as an unsigned value, 0..255. */
	void push(byte value)
	{
		push((double) (value & 0xFF));
	}

	double pop()
	{
		if (count == 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		return values[--count];
	}

	/** The value depth places below the top; 0 is the top. */
	double peek(int depth)
	{
		if (depth < 0 || depth >= count)
		{
			throw new InvalidOperationException("Stack index out of range.");
		}
		return values[count - 1 - depth];
	}
}
