package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * The statistics of one regular-mode context (T.87 A.2): accumulated error magnitude A, bias B, correction C and count N.
 */
public class JpegLsContextRegularMode
{
	private int a;
	private int b;
	private int c;
	private int n = 1;

	public JpegLsContextRegularMode(int a)
	{
		this.a = a;
	}

	public int getC()
	{
		return c;
	}

	/**
	 * The Golomb parameter k: the least k with N * 2^k >= A.
	 */
	public int getGolomb()
	{
		int k = 0;
		while ((n << k) < a && k < 31)
		{
			k++;
		}
		return k;
	}

	/**
	 * The error mapping correction for k (only with k = 0 and a negative bias).
	 */
	public int getErrorCorrection(int k)
	{
		if (k != 0)
		{
			return 0;
		}
		return JpegLsUtil.bitwiseSign(2 * b + n - 1);
	}

	/**
	 * Updates the statistics with a coded error (T.87 A.6).
	 */
	public void updateVariables(int errorValue, int near, int reset)
	{
		a += Math.abs(errorValue);
		b += errorValue * (2 * near + 1);
		if (n == reset)
		{
			a >>= 1;
			b >>= 1;
			n >>= 1;
		}
		n++;

		if (b + n <= 0)
		{
			b += n;
			if (b <= -n)
			{
				b = -n + 1;
			}
			if (c > -128)
			{
				c--;
			}
		}
		else if (b > 0)
		{
			b -= n;
			if (b > 0)
			{
				b = 0;
			}
			if (c < 127)
			{
				c++;
			}
		}
	}
}
