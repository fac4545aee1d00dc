package com.aspose.ms.System;

/**
 * Decimal under the short name that 001's engines call it by; each member hands on to the
 * {@link Decimal} member it stands for.
 */
public class u extends Decimal
{
	public u(Decimal value)
	{
		super(value.toJava());
	}

	/** (decimal) int. */
	public static u b(int value)
	{
		return new u(Decimal.to_DecimalFromInt(value));
	}

	/** (decimal) float. */
	public static u a(float value)
	{
		return new u(Decimal.to_DecimalFromFloat(value));
	}

	/** A copy of the value (a struct passed on). */
	public static u d(Decimal value)
	{
		return new u(value);
	}

	/** (float) decimal. */
	public static float f(Decimal value)
	{
		return Decimal.toSingle(value);
	}

	/** (double) decimal. */
	public static double g(Decimal value)
	{
		return Decimal.toDouble(value);
	}
}
