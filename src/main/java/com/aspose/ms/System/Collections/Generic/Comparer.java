package com.aspose.ms.System.Collections.Generic;

import java.util.Comparator;

/// <summary>
/// Base class for typed comparers; getDefault orders through java.lang.Comparable.
/// </summary>
/// <template name="T"/>
public abstract class Comparer<T> implements Comparator<T>
{
	private static final Comparer DEFAULT = new DefaultComparer();

	/// <summary>
	/// The comparer that orders with the non-generic default comparer: nulls first, then Comparable.
	/// </summary>
	@SuppressWarnings("unchecked")
	public static <T> Comparer<T> getDefault()
	{
		return (Comparer<T>) DEFAULT;
	}

	private static final class DefaultComparer<T> extends Comparer<T>
	{
		@Override
		public int compare(T x, T y)
		{
			return com.aspose.ms.System.Collections.Comparer.Default.compare(x, y);
		}
	}
}
