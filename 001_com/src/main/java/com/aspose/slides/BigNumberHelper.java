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
}
