package com.aspose.imaging.internal.collections;

import java.util.Comparator;

public class ComparatorAdapter implements com.aspose.imaging.internal.generic.IEqualityComparer, Comparator
{
	private Comparator comparer;

	ComparatorAdapter(Comparator p0)
	{
		comparer = p0;
	}

	/**
	 * Nulls sort first and two nulls compare equal. Without a comparator, p0 must be Comparable,
	 * otherwise a TypeMismatchException is thrown.
	 */
	@Override
	public int compare(Object p0, Object p1)
	{
		if (p0 == p1)
			return 0;

		if (p0 == null)
			return -1;

		if (p1 == null)
			return 1;

		if (comparer != null)
			return comparer.compare(p0, p1);

		if (Comparable.class.isAssignableFrom(p0.getClass()))
			return ((Comparable)p0).compareTo(p1);

		throw new com.aspose.imaging.internal.arrays.TypeMismatchException("Argument_ImplementIComparable");
	}

	@Override
	public boolean areEqual(Object p0, Object p1)
	{
		return compare(p0, p1) == 0;
	}

	/**
	 * Null throws ArgumentNullException. The hash comes from Object.hashCode, not from the
	 * comparator.
	 */
	@Override
	public int getHashCode(Object p0)
	{
		if (p0 == null)
			throw new com.aspose.ms.System.ArgumentNullException("obj");

		return p0.hashCode();
	}

	public Comparator getComparer()
	{
		return comparer;
	}
}
