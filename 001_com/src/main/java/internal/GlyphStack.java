package internal;

/**
 * The stack of a TrueType interpreter. Its values are held in the primary store (storage mode 2).
 */
public class GlyphStack
{
	public final double[] primaryItems = new double[1024];
	public int primaryTop = -1;
	public final double[] secondaryItems = new double[0];
	public int secondaryTop = -1;

	/** 2: the values are in primaryItems. */
	public int storageMode()
	{
		return 2;
	}

	public void push(double value)
	{
		if (primaryTop + 1 >= primaryItems.length)
			throw new InterpreterException("Stack overflow in the instruction program.");
		primaryItems[++primaryTop] = value;
	}

	public double pop()
	{
		if (primaryTop < 0)
			throw new InterpreterException("Stack underflow in the instruction program.");
		return primaryItems[primaryTop--];
	}
}
