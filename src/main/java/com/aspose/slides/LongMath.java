/*
 * Supplies the 32-bit-digit steps of Montgomery arithmetic on BigNumber values. multiply turns
 * left into left × 2^(32n) mod right, where right has n digits. multiplyAdd takes the negated
 * inverse from modInverse and reduces a value by the modulus while dividing it by 2^(32n).
 */
package com.aspose.slides;

class LongMath
{
	private LongMath()
	{
	}

	// Newton iteration for the inverse modulo 2^32; returns its negation.
	static long modInverse(long value)
	{
		long inverse = value;
		while (((value & 4294967295L) * (inverse & 4294967295L) & 4294967295L) != 1L)
		{
			// Masking each round reduces the possibly negative product modulo 2^32. The loop ends
			// only for an odd value. For 3 it settles on 2863311531, since 3 × 2863311531 = 2 ×
			// 2^32 + 1, and -2863311531 is returned.
			inverse = (inverse & 4294967295L) * (2L - ((value & 4294967295L) * (inverse & 4294967295L) & 4294967295L));
		}
		return -(inverse & 4294967295L);
	}

	static BigNumber multiply(BigNumber left, BigNumber right)
	{
		BigNumber.normalize(left);
		BigNumber.normalize(right);
		// A two-digit right gives a 64-bit shift before the remainder is taken.
		return BigNumber.mod(BigNumber.shiftLeft(left, (int)(BigNumber.getLength(right) & 4294967295L) * 32), right);
	}

	static BigNumber multiplyAdd(BigNumber value, BigNumber modulus, long inverse)
	{
		BigNumber result = value;
		long[] resultDigits = BigNumber.getData(result);
		long[] modulusDigits = BigNumber.getData(modulus);
		for (long i = 0L; (i & 4294967295L) < (BigNumber.getLength(modulus) & 4294967295L); i += 1L)
		{
			long factor = (resultDigits[0] & 4294967295L) * (inverse & 4294967295L);
			long modulusIndex = 0L;
			long readIndex = 0L;
			long writeIndex = 0L;
			// With factor built from the low digit and the negated inverse, this first sum ends in
			// 32 zero bits, so only its carry is kept. Writes then trail reads by one digit, which
			// divides result by 2^32 on each pass.
			long carry = (factor & 4294967295L) * (modulusDigits[(int)(modulusIndex++)] & 4294967295L) + (resultDigits[(int)(readIndex++)] & 4294967295L);
			carry >>>= 32;
			long j;
			for (j = 1L; (j & 4294967295L) < (BigNumber.getLength(modulus) & 4294967295L); j += 1L)
			{
				carry += (factor & 4294967295L) * (modulusDigits[(int)(modulusIndex++)] & 4294967295L) + (resultDigits[(int)(readIndex++)] & 4294967295L);
				resultDigits[(int)(writeIndex++)] = carry;
				carry >>>= 32;
			}
			for (; (j & 4294967295L) < (BigNumber.getLength(result) & 4294967295L); j += 1L)
			{
				carry += (resultDigits[(int)(readIndex++)] & 4294967295L);
				resultDigits[(int)(writeIndex++)] = carry;
				if ((carry >>>= 32) == 0L)
				{
					// ++j makes up for the increment that break skips; the rest of the pass is a
					// plain copy down.
					++j;
					break;
				}
			}
			for (; (j & 4294967295L) < (BigNumber.getLength(result) & 4294967295L); j += 1L)
			{
				resultDigits[(int)(writeIndex++)] = resultDigits[(int)(readIndex++)];
			}
			resultDigits[(int)(writeIndex++)] = carry;
		}
		// The passes leave as many digits as the modulus has, also where the value had fewer.
		if ((BigNumber.getLength(result) & 4294967295L) < (BigNumber.getLength(modulus) & 4294967295L))
		{
			BigNumber.new__6(result, BigNumber.getLength(modulus));
		}
		while ((BigNumber.getLength(result) & 4294967295L) > 1L && (resultDigits[(int)((BigNumber.getLength(result) & 4294967295L) - 1L)] & 4294967295L) == 0L)
		{
			BigNumber.decrementLength(result);
		}
		// One subtraction is enough when value was below modulus × 2^(32n).
		if (BigNumber.isGreaterOrEqual(result, modulus))
		{
			BigNumberHelper.subtractInPlace(result, modulus);
		}
		return result;
	}

	// The same work under the names ModularMultiplier calls.
	static long do__2(long value) { return modInverse(value); }

	static BigNumber do__3(BigNumber left, BigNumber right) { return multiply(left, right); }

	static BigNumber do__4(BigNumber value, BigNumber modulus, long inverse) { return multiplyAdd(value, modulus, inverse); }
}
