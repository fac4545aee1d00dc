package internal;

/**
 * The operand stack of a charstring decoder (top is the index of the top value, -1 when empty). It
 * also skips bytes of the decoder's input, for the mask bytes that follow hintmask and cntrmask.
 */
public class OperandStack
{
	private final CharStringDecoderBase decoder;
	private final double[] values = new double[96];
	public int top = -1;

	OperandStack(CharStringDecoderBase decoder)
	{
		this.decoder = decoder;
	}

	public void push(double value)
	{
		if (top + 1 >= values.length)
		{
			decoder.reporter().report("PostScript error. Operand stack overflow.");
			return;
		}
		values[++top] = value;
	}

	/** The top value, or 0 when the stack is empty. */
	public double pop()
	{
		if (top < 0)
		{
			decoder.reporter().report("PostScript error. Operand stack underflow.");
			return 0.0;
		}
		return values[top--];
	}

	public void clear()
	{
		top = -1;
	}

	/** Skips count bytes of the charstring being decoded. */
	public void skip(int count)
	{
		decoder.skipBytes(count);
	}
}
