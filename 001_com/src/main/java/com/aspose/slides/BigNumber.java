package com.aspose.slides;

import java.math.BigInteger;

/**
 * A non-negative multi-precision integer as LongMath works on it: 32-bit digits, lowest first, each
 * held in the low half of a long, and a length of used digits that may be less than the array.
 * java.math.BigInteger does the division and the shifts.
 */
final class BigNumber
{
	private final long[] data;
	private long length;

	/** The value in an array of at least {@code digits} digits (more if the value needs them). */
	BigNumber(BigInteger value, int digits)
	{
		if (value.signum() < 0)
			throw new com.aspose.ms.System.ArgumentException("The value must not be negative.");
		int needed = Math.max(1, (value.bitLength() + 31) / 32);
		data = new long[Math.max(needed, digits)];
		for (int i = 0; i < needed; i++)
			data[i] = value.shiftRight(32 * i).longValue() & 0xFFFFFFFFL;
		length = needed;
	}

	BigInteger toBigInteger()
	{
		BigInteger value = BigInteger.ZERO;
		for (int i = (int) length - 1; i >= 0; i--)
			value = value.shiftLeft(32).or(BigInteger.valueOf(data[i] & 0xFFFFFFFFL));
		return value;
	}

	static long getLength(BigNumber value)
	{
		return value.length;
	}

	static long[] getData(BigNumber value)
	{
		return value.data;
	}

	static void decrementLength(BigNumber value)
	{
		value.length--;
	}

	/** Drops leading zero digits, keeping at least one. */
	static void normalize(BigNumber value)
	{
		while (value.length > 1 && (value.data[(int) value.length - 1] & 0xFFFFFFFFL) == 0)
			value.length--;
	}

	static boolean isGreaterOrEqual(BigNumber left, BigNumber right)
	{
		return left.toBigInteger().compareTo(right.toBigInteger()) >= 0;
	}

	static BigNumber mod(BigNumber value, BigNumber modulus)
	{
		return new BigNumber(value.toBigInteger().mod(modulus.toBigInteger()), 1);
	}

	static BigNumber shiftLeft(BigNumber value, int bits)
	{
		return new BigNumber(value.toBigInteger().shiftLeft(bits), 1);
	}
}
