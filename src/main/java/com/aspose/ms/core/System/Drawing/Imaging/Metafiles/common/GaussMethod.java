package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.CantFindRootsException;

/// <summary>
/// Utility class to calculate some equations.
/// </summary>
/**
 * <p>Utility class to calculate some equations.</p>
 * */
public final class GaussMethod
{
	static final double epsilon = 1e-6;

	/// <summary>
	/// The coefs
	/// </summary>
	/**
	 * <p>The coefs</p>
	 * */
	public double[][] coefs;

	/// <summary>
	/// The values
	/// </summary>
	/**
	 * <p>The values</p>
	 * */
	public double[] values;

	public GaussMethod(int number)
	{
		// Zero is accepted and yields an empty system.
		if (number < 0)
		{
			throw new java.security.InvalidParameterException("number must be greater than zero");
		}
		coefs = new double[number][];
		for (int i = 0; i < number; ++i)
		{
			coefs[i] = new double[number];
		}
		values = new double[number];
	}

	/// <summary>
	/// Calculate this instance.
	/// </summary>
	/// <exception cref="CantFindRootsException">Equation is zero;Equation has no single solution.</exception>
	/**
	 * <p>Calculate this instance.</p>
	 * 
	 * @throws CantFindRootsException Equation is zero.Equation has no single solution.
	 * */
	public void calculate()
		 throws CantFindRootsException
	{
		// Forward
		int eqNumber = coefs.length;
		for (int i = 0; i < eqNumber; ++i)
		{
			// looking max value in one column
			int maxIndex = i;
			// Partial pivoting: the row with the largest absolute entry in this column is moved up
			// to limit rounding error.
			double maxValue = Math.abs(coefs[i][i]);
			for (int j = i + 1; j < eqNumber; j++)
			{
				if (Math.abs(coefs[j][i]) > maxValue)
				{
					maxValue = Math.abs(coefs[j][i]);
					maxIndex = j;
				}
			}

			// there are not any roots if max value is 0 
			if (maxValue < epsilon)
			{
				throw new CantFindRootsException();
			}

			// swapping lines (equations)
			swapLines(i, maxIndex);
			for (int j = i + 1; j < eqNumber; j++)
			{
				// Normalizes the pivot row so its diagonal becomes 1; the diagonal is divided
				// last, because it is the divisor.
				coefs[i][j] /= coefs[i][i];
			}
			values[i] /= coefs[i][i];
			coefs[i][i] = 1;

			for (int j = i + 1; j < eqNumber; ++j)
			{
				double coef = coefs[j][i];
				for (int k = i; k < eqNumber; ++k)
				{//since all before column are zero's
					coefs[j][k] -= coefs[i][k] * coef;
				}
				values[j] -= values[i] * coef;
			}
		}
		// Backward 
		for (int i = eqNumber - 1; i >= 0; --i)
		{
			// Back substitution leaves the solution in values and the identity in coefs, so the
			// input matrix is overwritten.
			for (int j = i - 1; j >= 0; j--)
			{
				values[j] -= values[i] * coefs[j][i];
				coefs[j][i] = 0;
			}
		}
	}

	/**
	 * <p>Swaps the lines.</p>
	 * @param i I index to swap.
	 * @param j J index to swap.
	 * */
	void swapLines(int i, int j)
	{
		double[] tempLine = coefs[i];
		double temp = values[i];
		coefs[i] = coefs[j];
		values[i] = values[j];
		coefs[j] = tempLine;
		values[j] = temp;
	}
}
