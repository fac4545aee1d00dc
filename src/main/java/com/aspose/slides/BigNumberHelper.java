package com.aspose.slides;

/**
 * In-place arithmetic on BigNumber digits.
 */
final class BigNumberHelper
{
	private BigNumberHelper()
	{
	}

	/** left -= right, digit by digit with borrow; left must not be less than right. */
	static void subtractInPlace(BigNumber left, BigNumber right)
	{
		long[] a = BigNumber.getData(left);
		long[] b = BigNumber.getData(right);
		int n = (int) BigNumber.getLength(left);
		int m = (int) BigNumber.getLength(right);
		long borrow = 0;
		for (int i = 0; i < n; i++)
		{
			long diff = (a[i] & 0xFFFFFFFFL) - (i < m ? (b[i] & 0xFFFFFFFFL) : 0) - borrow;
			borrow = diff < 0 ? 1 : 0;
			a[i] = diff & 0xFFFFFFFFL;
		}
		BigNumber.normalize(left);
	}

	static void for_(BigNumber left, BigNumber right)
	{
		subtractInPlace(left, right);
	}

	/** left += right; left's digits grow when the sum needs more room. */
	static void int_(BigNumber left, BigNumber right)
	{
		int n = (int) Math.max(BigNumber.getLength(left), BigNumber.getLength(right));
		long[] a = BigNumber.getData(left);
		long[] b = BigNumber.getData(right);
		if (a.length <= n)
		{
			a = java.util.Arrays.copyOf(a, n + 1);
			BigNumber.do__12(left, a);
		}
		long carry = 0;
		for (int i = 0; i < n; i++)
		{
			carry += (i < BigNumber.getLength(left) ? a[i] & 0xFFFFFFFFL : 0) + (i < BigNumber.getLength(right) ? b[i] & 0xFFFFFFFFL : 0);
			a[i] = carry & 0xFFFFFFFFL;
			carry >>>= 32;
		}
		a[n] = carry;
		BigNumber.new__6(left, n + 1);
		BigNumber.normalize(left);
	}

	/** -1, 0 or 1 as left is less than, equal to or greater than right. */
	static int new_(BigNumber left, BigNumber right)
	{
		return left.toBigInteger().compareTo(right.toBigInteger());
	}

	/** d[dOff...] = x[xOff, xOff + xLen) times y[yOff, yOff + yLen); d must hold zeros there. */
	static void do__5(long[] x, long xOff, long xLen, long[] y, long yOff, long yLen, long[] d, long dOff)
	{
		do__6(x, (int) xOff, (int) xLen, y, (int) yOff, (int) yLen, d, (int) dOff, (int) (xLen + yLen));
	}

	/** As do__5, keeping only the low {@code digits} digits of the product. */
	static void do__6(long[] x, int xOff, int xLen, long[] y, int yOff, int yLen, long[] d, int dOff, int digits)
	{
		for (int i = 0; i < xLen && i < digits; i++)
		{
			long xi = x[xOff + i] & 0xFFFFFFFFL;
			long carry = 0;
			int k = dOff + i;
			for (int j = 0; j < yLen && i + j < digits; j++, k++)
			{
				// at most (2^32 - 1)^2 + 2 (2^32 - 1) = 2^64 - 1, read unsigned
				carry += xi * (y[yOff + j] & 0xFFFFFFFFL) + (d[k] & 0xFFFFFFFFL);
				d[k] = carry & 0xFFFFFFFFL;
				carry >>>= 32;
			}
			if (k < dOff + digits)
				d[k] = carry;
		}
	}

	/** value = value squared; the product is written into work[0] (grown if short), which then swaps arrays with value. */
	static void do__7(BigNumber value, long[][] work)
	{
		int n = (int) BigNumber.getLength(value);
		long[] digits = BigNumber.getData(value);
		long[] square = work[0].length < 2 * n ? new long[2 * n] : work[0];
		java.util.Arrays.fill(square, 0L);
		do__5(digits, 0, n, digits, 0, n, square, 0);
		work[0] = digits;
		BigNumber.do__12(value, square);
		BigNumber.new__6(value, 2 * n);
		BigNumber.normalize(value);
	}
}
