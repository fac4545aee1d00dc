/*
 * Wraps an optional Comparator so that one object serves both as a Comparator and as an equality
 * comparer, falling back to the objects' own Comparable ordering when no comparator was given.
 */
package com.aspose.imaging.internal.collections;

import java.util.Comparator;

public class ComparatorAdapter implements com.aspose.imaging.internal.generic.IEqualityComparer, Comparator
{
	private Comparator comparer;

	ComparatorAdapter(Comparator comparator)
	{
		comparer = comparator;
	}

	/**
	 * Nulls sort first and two nulls compare equal. Without a comparator, x must be Comparable,
	 * otherwise a TypeMismatchException is thrown.
	 */
	@Override
	public int compare(Object x, Object y)
	{
		if (x == y)
			return 0;

		if (x == null)
			return -1;

		if (y == null)
			return 1;

		if (comparer != null)
			return comparer.compare(x, y);

		if (Comparable.class.isAssignableFrom(x.getClass()))
			return ((Comparable)x).compareTo(y);

		throw new com.aspose.imaging.internal.arrays.TypeMismatchException("Argument_ImplementIComparable");
	}

	@Override
	public boolean areEqual(Object x, Object y)
	{
		// Equality is derived from ordering, so two objects are equal exactly when compare returns
		// 0, which includes two nulls.
		return compare(x, y) == 0;
	}

	@Override
	public int getHashCode(Object obj)
	{
		// The hash comes from the object's own hashCode, whichever comparator is wrapped.
		if (obj == null)
			throw new com.aspose.ms.System.ArgumentNullException("obj");

		return obj.hashCode();
	}

	public Comparator getComparer()
	{
		return comparer;
	}
}
