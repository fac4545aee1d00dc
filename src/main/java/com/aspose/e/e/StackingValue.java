package com.aspose.e.e;

/**
 * A stacking value of a canvas (z-index): a number, or the enum value EN_AUTO (9) of FOP's
 * Constants, which takes the enclosing one.
 */
public class StackingValue
{
	private final double value;
	private final int kind;

	public StackingValue(double value, int kind)
	{
		this.value = value;
		this.kind = kind;
	}

	/** The number. */
	public double a()
	{
		return value;
	}

	/** The enum value (9 auto), 0 for a number. */
	public int e()
	{
		return kind;
	}
}
