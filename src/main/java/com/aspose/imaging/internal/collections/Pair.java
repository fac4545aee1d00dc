/*
 * A two-field value holder with no setters, so code in the same package sets its fields directly.
 * Copying and equality work as in MapEntry, comparing first and second with
 * ObjectExtensions.areEqual.
 */
package com.aspose.imaging.internal.collections;

public class Pair extends com.aspose.ms.lang.Struct
{
	Object first;
	Object second;

	public void copyTo(Pair target)
	{
		// Both fields are copied as references into the given target, which must be non-null.
		target.first = this.first;
		target.second = this.second;
	}

	public Pair copy()
	{
		Pair result = new Pair();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(Pair other)
	{
		return com.aspose.ms.System.ObjectExtensions.areEqual(other.first, this.first) && com.aspose.ms.System.ObjectExtensions.areEqual(other.second, this.second);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj))
			return false;

		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof Pair))
			return false;

		return valueEquals((Pair)obj);
	}

	/**
	 * left must be non-null because equals is called on it.
	 */
	public static boolean areEqual(Pair left, Pair right)
	{
		return left.equals(right);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The cast throws ClassCastException when target is not a Pair.
		copyTo((Pair)target);
	}
}
