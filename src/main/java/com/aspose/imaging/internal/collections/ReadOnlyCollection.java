/*
 * Exposes a Hashtable as an ICollection offering count, copy and enumeration, passing each call on
 * to the wrapped table once copyTo has checked its arguments.
 */
package com.aspose.imaging.internal.collections;

class ReadOnlyCollection implements ICollection
{
	public ReadOnlyCollection(Hashtable p0)
	{
		// A null table is rejected up front, so later calls can pass through without checks.
		if (p0 == null)
			throw new com.aspose.imaging.internal.arrays.ArgumentNullException();

		inner = p0;
	}

	@Override
	public int getCount()
	{
		return inner.getCount();
	}

	@Override
	public boolean isReadOnly()
	{
		return inner.isReadOnly();
	}

	@Override
	public Object getSyncRoot()
	{
		return inner.getSyncRoot();
	}

	@Override
	public void copyTo(com.aspose.imaging.internal.arrays.ArrayFactory p0, int p1)
	{
		if (p0 == null)
			throw new com.aspose.imaging.internal.arrays.ArgumentNullException("array");

		if (p0.getRank() != 1)
			throw new com.aspose.imaging.internal.arrays.TypeMismatchException("array");

		if (p1 < 0)
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException("arrayIndex");

		// There must be room for every element after the start index; for example, length 10,
		// index 7 and 4 elements leave only 3 slots, so this throws.
		if (p0.getLength() - p1 < getCount())
			throw new com.aspose.imaging.internal.arrays.TypeMismatchException("not enough space");

		Hashtable.access$1200(inner, p0, p1, 0);
	}

	@Override
	public IEnumerator iterator()
	{
		return new HashtableEnumerator(inner, 0);
	}

	private Hashtable inner;
}
