package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * The statistics of one run interruption context (T.87 A.7.2): A, N, the count Nn of negative errors and the
 * interruption type RItype.
 */
public class JpegLsContextRunMode
{
	private int a;
	private int n = 1;
	private int nn;
	private final int riType;
	private final int reset;

	public JpegLsContextRunMode(int a, int riType, int reset)
	{
		this.a = a;
		this.riType = riType;
		this.reset = reset;
	}

	public int getRItype()
	{
		return riType;
	}

	public int getGolomb()
	{
		int temp = a + (n >> 1) * riType;
		int k = 0;
		while ((n << k) < temp && k < 31)
		{
			k++;
		}
		return k;
	}

	/**
	 * 1 when the error is mapped with the inverted sign convention, else 0.
	 */
	public int computeMap(int errorValue, int k)
	{
		if (k == 0 && errorValue > 0 && 2 * nn < n)
		{
			return 1;
		}
		if (errorValue < 0 && 2 * nn >= n)
		{
			return 1;
		}
		if (errorValue < 0 && k != 0)
		{
			return 1;
		}
		return 0;
	}

	/**
	 * The error value of a mapped error value plus RItype.
	 */
	public int computeErrVal(int temp, int k)
	{
		boolean map = (temp & 1) != 0;
		int errorValueAbs = (temp + (map ? 1 : 0)) / 2;
		if ((k != 0 || 2 * nn >= n) == map)
		{
			return -errorValueAbs;
		}
		return errorValueAbs;
	}

	public void updateVariables(int errorValue, int mappedErrorValue)
	{
		if (errorValue < 0)
		{
			nn++;
		}
		a += (mappedErrorValue + 1 - riType) >> 1;
		if (n == reset)
		{
			a >>= 1;
			n >>= 1;
			nn >>= 1;
		}
		n++;
	}
}
