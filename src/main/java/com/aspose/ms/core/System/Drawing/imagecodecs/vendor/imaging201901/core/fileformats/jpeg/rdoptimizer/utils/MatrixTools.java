package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils;

/**
 * Helpers for two-dimensional arrays.
 */
public final class MatrixTools
{
	private MatrixTools()
	{
	}

	/**
	 * Sets every element of the matrix to the value.
	 */
	public static void initMatrix(int[][] matrix, int value)
	{
		for (int[] row : matrix)
		{
			java.util.Arrays.fill(row, value);
		}
	}
}
