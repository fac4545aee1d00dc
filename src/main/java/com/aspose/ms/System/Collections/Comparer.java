package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentException;

import java.util.Comparator;

/**
 * Compares two objects: equal references and nulls first, then through java.lang.Comparable.
 */
public final class Comparer implements Comparator
{
	/// The shared instance.
	public static final Comparer Default = new Comparer();
	public static final Comparer DEFAULT = Default;

	@Override
	@SuppressWarnings("unchecked")
	public int compare(Object a, Object b)
	{
		if (a == b)
		{
			return 0;
		}
		// null sorts before any object
		if (a == null)
		{
			return -1;
		}
		if (b == null)
		{
			return 1;
		}
		if (a instanceof Comparable)
		{
			return ((Comparable) a).compareTo(b);
		}
		if (b instanceof Comparable)
		{
			return -((Comparable) b).compareTo(a);
		}
		throw new ArgumentException("At least one object must implement IComparable.");
	}
}
