package com.aspose.ms.core.collections.hashing;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 * Picks bucket counts for open-addressing tables that probe with a second hash: the count is
 * prime, so every step in 1..count-1 visits all slots.
 */
public final class HashSizeHelper
{
	private HashSizeHelper()
	{
	}

	/** The smallest prime that is at least min (2 for min below 2). */
	public static int nextSize(int min)
	{
		if (min < 0)
		{
			throw new ArgumentOutOfRangeException("min", "Non-negative number required");
		}
		if (min <= 2)
		{
			return 2;
		}
		// Integer.MAX_VALUE is prime, so the search ends without overflow.
		for (int candidate = min | 1; ; candidate += 2)
		{
			if (isPrime(candidate))
			{
				return candidate;
			}
		}
	}

	/** Trial division by the odd numbers up to the square root; candidate is odd and above 2. */
	private static boolean isPrime(int candidate)
	{
		int limit = (int) Math.sqrt(candidate);
		for (int divisor = 3; divisor <= limit; divisor += 2)
		{
			if (candidate % divisor == 0)
			{
				return false;
			}
		}
		return true;
	}
}
