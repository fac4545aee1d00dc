/*
 * Static helpers that map quantizer values to zero-based indices and back, and that sum a
 * dictionary's values or an array of numbers. None of them keeps state.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Utility methods
 */

public class QTools
{
	public static int quant2Index(int q)
	{
		// Values of 1 and below map to 0, so q = 0 and q = 1 share index 0; q = 5 gives 4.
		return q > 1 ? q - 1 : 0;
	}

	public static int index2Quant(int i, int maxQ)
	{
		// Inverse of quant2Index, capped at maxQ: i = 3 with maxQ = 10 gives 4, and i = 9 or i =
		// 10 both give 10.
		return i < maxQ ? i + 1 : maxQ;
	}

	public static double sum(Dictionary<Integer, Double> values)
	{
		double summa = 0;
		// In finally, the iterator is disposed if it implements IDisposable, even when summing
		// throws.
		Iterator iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Only the values are added; the keys are ignored.
				KeyValuePair<Integer, Double> entry = (KeyValuePair) iterator.next();
				summa += entry.getValue();
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		return summa;
	}

	public static double sum(double[] values)
	{
		double summa = 0;
		for (double value : values)
		{
			summa += value;
		}

		return summa;
	}

	public static double sum(Double[] values)
	{
		double summa = 0;
		// Each element is unboxed, so a null element throws NullPointerException.
		for (double value : values)
		{
			summa += value;
		}

		return summa;
	}

	public static double sum(int[] values)
	{
		// Adds in int, so a total beyond int range wraps before it is widened to the double
		// result.
		int summa = 0;
		for (int value : values)
		{
			summa += value;
		}

		return summa;
	}

	public static double sum(Integer[] values)
	{
		int summa = 0;
		for (int value : values)
		{
			summa += value;
		}

		return summa;
	}

}
