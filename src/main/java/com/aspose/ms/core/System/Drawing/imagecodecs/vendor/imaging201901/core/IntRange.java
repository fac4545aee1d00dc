package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IndexOutOfRangeException;

/**
 * Integer Array Range
 */
public class IntRange
{
	private int[] range;

	public IntRange(int start, int count)
	{
		this(start, count, 1);
	}

	/**
	 * Builds the values start, start+delta, ...; for example, start 2, count 3, delta 5 gives {2,
	 * 7, 12}.
	 */
	public IntRange(int start, int count, int delta)
	{
		IGenericEnumerable<Integer> enumerable = getRange(start, count, delta);
		List<Integer> range = new List<>(enumerable);

      int[] ints = new int[range.size()];
      for (int i = 0; i < range.size(); i++) {
        ints[i] = range.get(i);
      }
      setRange(ints);
	}

	public IntRange(int[] range)
	{
		this.range = range;
	}

	public final int[] getRange()
	{
		return range;
	}

	public final void setRange(int[] value)
	{
		range = value;
	}

	/**
	 * Negative indexes are not caught by this check and fail on the array access.
	 */
	public final int[] getArrayOneItemFromIndex(int index)
	{
		if (index >= range.length)
		{
			throw new IndexOutOfRangeException("Index is out of range");
		}
		return new int[] {this.range[index]};
	}

	/**
	 * Returns a linear range of integers.
	 *
	 * @param start The first value.
	 * @param count The number of values.
	 * @param delta The step between consecutive values.
	 * @return The values start, start + delta, start + 2 * delta, ...
	 */
	public static IGenericEnumerable<Integer> getRange(int start, int count, int delta)
	{
		// The count is checked before the start value, so count < 1 is reported first; a negative
		// delta is allowed.
		if (count < 1)
		{
			throw new ArgumentException("Count can not be lover than 1");
		}
		int[] result = new int[count];
		if (start < 0)
		{
			throw new ArgumentException("Start page can not be lover than 0");
		}
		for (int i = 0; i < count; i++)
		{
			// Computed in int arithmetic, so large start, count or delta values can wrap around.
			result[i] = start + i * delta;
		}
		return Array.<Integer>toGenericList(Array.boxing(result));
	}

}
