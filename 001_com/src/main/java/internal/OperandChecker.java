package internal;

/**
 * Tells whether the operand stack holds what an operator needs.
 */
public class OperandChecker
{
	private final OperandStack stack;

	public OperandChecker(OperandStack stack)
	{
		this.stack = stack;
	}

	/** At least one operand. */
	public boolean checkArgs()
	{
		return checkArgs(1);
	}

	/** At least count operands. */
	public boolean checkArgs(int count)
	{
		return stack.top + 1 >= count;
	}
}
