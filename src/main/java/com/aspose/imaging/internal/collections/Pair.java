package com.aspose.imaging.internal.collections;

/**
 * Struct-style pair. copy, clone and Clone all return a new Pair holding the same first and second
 * references.
 */
public class Pair extends com.aspose.ms.lang.Struct
{
	Object first;
	Object second;

	public void copyTo(Pair p0)
	{
		p0.first = this.first;
		p0.second = this.second;
	}

	public Pair copy()
	{
		Pair v0 = new Pair();
		copyTo(v0);
		return v0;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(Pair p0)
	{
		// Both fields must match under ObjectEquality for two pairs to be equal.
		return com.aspose.ms.System.ObjectExtensions.areEqual(p0.first, this.first) && com.aspose.ms.System.ObjectExtensions.areEqual(p0.second, this.second);
	}

	@Override
	public boolean equals(Object p0)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, p0))
			return false;

		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, p0))
			return true;

		if (!(p0 instanceof Pair))
			return false;

		return valueEquals((Pair)p0);
	}

	/**
	 * p0 must be non-null because equals is called on it.
	 */
	public static boolean areEqual(Pair p0, Pair p1)
	{
		return p0.equals(p1);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object p0)
	{
		copyTo((Pair)p0);
	}
}
