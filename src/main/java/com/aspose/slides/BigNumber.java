package com.aspose.slides;

import java.math.BigInteger;

/**
 * A non-negative multi-precision integer as LongMath and ModularMultiplier (002's eh) work on it:
 * 32-bit digits, lowest first, each held in the low half of a long, and a length of used digits
 * that may be less than the array. java.math.BigInteger does the whole-number work.
 */
final class BigNumber
{
	private long[] data;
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

	/** Zero in {@code length} digits, all of them counted as used (the value is never negative: callers pass sign 1). */
	BigNumber(int sign, long length)
	{
		data = new long[(int) length];
		this.length = length;
	}

	BigNumber(BigNumber value, long digits)
	{
		this(value.toBigInteger(), (int) digits);
	}

	BigNumber(BigNumber value)
	{
		this(value.toBigInteger(), (int) value.length);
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

	// The same work under the names ModularMultiplier calls.
	static long int__6(BigNumber value) { return value.length; }

	static long[] new__5(BigNumber value) { return value.data; }

	static void new__6(BigNumber value, long length) { value.length = length; }

	static void do__12(BigNumber value, long[] data) { value.data = data; }

	static void byte__3(BigNumber value) { value.length++; }

	static void try__3(BigNumber value) { normalize(value); }

	static boolean break_(BigNumber left, BigNumber right) { return isGreaterOrEqual(left, right); }

	static boolean catch_(BigNumber left, BigNumber right) { return left.toBigInteger().compareTo(right.toBigInteger()) <= 0; }

	static boolean for__5(BigNumber left, int right) { return left.toBigInteger().equals(BigInteger.valueOf(right)); }

	static BigNumber do__3(int value) { return new BigNumber(BigInteger.valueOf(value), 1); }

	/** The unsigned 32-bit word as a number. */
	static BigNumber do__2(long word) { return new BigNumber(BigInteger.valueOf(word & 0xFFFFFFFFL), 1); }

	static BigNumber for_(BigNumber value, BigNumber modulus) { return mod(value, modulus); }

	/** left - right; left must not be less than right. */
	static BigNumber if__2(BigNumber left, BigNumber right) { return new BigNumber(left.toBigInteger().subtract(right.toBigInteger()), 1); }

	static BigNumber new_(BigNumber left, BigNumber right) { return new BigNumber(left.toBigInteger().multiply(right.toBigInteger()), 1); }

	static BigNumber int_(BigNumber dividend, BigNumber divisor) { return new BigNumber(dividend.toBigInteger().divide(divisor.toBigInteger()), 1); }

	/** The number of significant bits. */
	long do__8() { return toBigInteger().bitLength(); }

	boolean if__5(long bit) { return toBigInteger().testBit((int) bit); }
}
