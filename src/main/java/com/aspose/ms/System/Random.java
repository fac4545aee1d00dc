/*
 * Delegates to one java.util.Random, seeded for a repeatable sequence or unseeded, after checking
 * the argument rules of the .NET methods.
 */
package com.aspose.ms.System;

/**
 * Pseudo-random numbers with the .NET method names over java.util.Random.
 */
public class Random
{
	private final java.util.Random random;

	public Random()
	{
		random = new java.util.Random();
	}

	public Random(int seed)
	{
		random = new java.util.Random(seed);
	}

	/** A value in 0..Integer.MAX_VALUE - 1. */
	public int next()
	{
		return random.nextInt(Integer.MAX_VALUE);
	}

	public int next(int maxValue)
	{
		if (maxValue < 0)
			throw new ArgumentOutOfRangeException("maxValue", "'maxValue' must be greater than zero.");
		// java.util.Random.nextInt rejects a bound of zero, so a zero maxValue returns 0 directly.
		return maxValue == 0 ? 0 : random.nextInt(maxValue);
	}

	public int next(int minValue, int maxValue)
	{
		if (minValue > maxValue)
			throw new ArgumentOutOfRangeException("minValue", "'minValue' cannot be greater than maxValue.");
		// The difference is taken in long because it can exceed int: minValue Integer.MIN_VALUE
		// and maxValue Integer.MAX_VALUE give 4294967295. The result lies in minValue..maxValue -
		// 1.
		long range = (long) maxValue - minValue;
		return range == 0 ? minValue : (int) (minValue + (long) (random.nextDouble() * range));
	}

	public double nextDouble()
	{
		return random.nextDouble();
	}

	public void nextBytes(byte[] buffer)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		random.nextBytes(buffer);
	}
}
