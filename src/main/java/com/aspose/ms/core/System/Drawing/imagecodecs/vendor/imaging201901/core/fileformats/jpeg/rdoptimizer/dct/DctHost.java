package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.dct;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedCalculation;

/**
 * Computes the two-dimensional DCT-II of 8x8 sample blocks, with cached cosine and scale factors.
 */
public class DctHost
{
	private static final int SIZE = 8;

	private final CachedCalculation cosines = new CachedCalculation();
	private final CachedCFactor factors = new CachedCFactor();

	/**
	 * The 64 DCT coefficients (row-major, F(u, v) at v * 8 + u) of a block of 64 samples (row-major).
	 */
	public double[] caclulate(short[] block)
	{
		double[] cos = new double[SIZE * SIZE];
		for (int x = 0; x < SIZE; x++)
		{
			for (int u = 0; u < SIZE; u++)
			{
				cos[x * SIZE + u] = cosines.calculate(new DctCos(SIZE, x, u));
			}
		}

		double[] result = new double[SIZE * SIZE];
		for (int v = 0; v < SIZE; v++)
		{
			for (int u = 0; u < SIZE; u++)
			{
				double sum = 0;
				for (int y = 0; y < SIZE; y++)
				{
					for (int x = 0; x < SIZE; x++)
					{
						sum += block[y * SIZE + x] * cos[x * SIZE + u] * cos[y * SIZE + v];
					}
				}

				result[v * SIZE + u] = factors.calculate(u, v) * sum;
			}
		}

		return result;
	}
}
