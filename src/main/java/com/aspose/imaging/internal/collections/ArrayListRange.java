/*
 * A live window over a slice of an ArrayList, described by an offset (startIndex) and a length
 * (count). Each slice position i is turned into inner position startIndex + i before the call is
 * passed on, and found indexes are turned back by subtracting startIndex. Edits go to the backing
 * list and adjust count, so the slice grows or shrinks in place while elements after it shift. The
 * window keeps a copy of the list's version; getCount and each insert, remove, clear, sort or
 * range edit compare it first, refuse to run if the list was changed elsewhere, and re-read the
 * version after their own change.
 */
package com.aspose.imaging.internal.collections;

import java.util.Comparator;

final class ArrayListRange extends ArrayListWrapper
{
	/**
	 * Offset of slice position 0 in the backing list; it stays fixed for the life of the view.
	 */
	private int startIndex;
	private int count;
	/**
	 * Snapshot of the backing list's version, compared by checkVersion to detect edits that
	 * bypassed this view.
	 */
	private int version;

	public ArrayListRange(ArrayList list, int p1, int p2)
	{
		super(list);
		startIndex = p1;
		count = p2;
		version = list.version;
	}

	@Override
	public final boolean isReadOnly()
	{
		return false;
	}

	@Override
	public final Object get(int i)
	{
		// Bounds are slice-relative: with startIndex 3 and count 4, get(0) reads inner index 3,
		// get(3) reads index 6 and get(4) throws.
		if (i < 0 || i >= count)
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException("index");

		return inner.get(startIndex + i);
	}

	@Override
	public final void set(int i, Object b)
	{
		if (i < 0 || i >= count)
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException("index");

		inner.set(startIndex + i, b);
	}

	@Override
	public final int getCount()
	{
		checkVersion();
		return count;
	}

	@Override
	public final int getModCount()
	{
		return inner.getModCount();
	}

	@Override
	public final void setModCount(int value)
	{
		if (value < count)
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException();
	}

	private void checkVersion()
	{
		// The cast is needed because version is a field of ArrayList, while inner is held under
		// the wrapper's type.
		if (version != ((ArrayList)inner).version)
			throw new IllegalStateException("ArrayList view is invalid because the underlying ArrayList was modified.");
	}

	@Override
	public final int add(Object value)
	{
		checkVersion();
		// Inserting at startIndex + count puts the value just past the slice end, so backing
		// elements after the slice move right by one.
		inner.insert(startIndex + count, value);
		// Adopting the new version keeps this view's own edit from tripping the next checkVersion.
		version = ((ArrayList)inner).version;
		// Returns the new element's index within the slice.
		return count++;
	}

	@Override
	public final void clear()
	{
		checkVersion();
		// Removes only the slice's elements from the backing list; the elements that followed
		// close up behind startIndex.
		inner.removeRange(startIndex, count);
		count = 0;
		version = ((ArrayList)inner).version;
	}

	@Override
	public final boolean contains(Object value)
	{
		return inner.contains(value, startIndex, count);
	}

	@Override
	public final int indexOf(Object x)
	{
		return indexOf(x, 0);
	}

	@Override
	public final int indexOf(Object x, int i)
	{
		// Searches from i to the end of the slice: with count 5, indexOf(x, 2) searches 3
		// elements.
		return indexOf(x, i, count - i);
	}

	@Override
	public final int indexOf(Object value, int startIndex, int count)
	{
		if ((startIndex < 0) || (startIndex > this.count))
			throwNewArgumentOutOfRangeException("startIndex", startIndex, "Does not specify valid index.");

		if (count < 0)
			throwNewArgumentOutOfRangeException("count", count, "Can't be less than 0.");

		// Rejects windows that run past the slice; for example, this.count 5, startIndex 3 and
		// count 3 gives 3 > 2 and throws.
		if (startIndex > this.count - count)
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException("count", "Start index and count do not specify a valid range.");

		int aa = inner.indexOf(value, this.startIndex + startIndex, count);

		if (aa == -1)
			return -1;

		// Converts the backing index to a slice position: a match at inner index 5 with startIndex
		// 3 returns 2.
		return aa - this.startIndex;
	}

	@Override
	public final int lastIndexOf(Object value)
	{
		return lastIndexOf(value, count - 1);
	}

	@Override
	public final int lastIndexOf(Object value, int startIndex)
	{
		// A length of startIndex + 1 covers slice positions 0 through startIndex.
		return lastIndexOf(value, startIndex, startIndex + 1);
	}

	@Override
	public final int lastIndexOf(Object value, int startIndex, int count)
	{
		if (startIndex < 0)
			throwNewArgumentOutOfRangeException("startIndex", startIndex, "< 0");

		if (count < 0)
			throwNewArgumentOutOfRangeException("count", count, "count is negative.");

		// The offset is shifted into backing coordinates, and a match is mapped back the same way
		// as in indexOf.
		int result = inner.lastIndexOf(value, this.startIndex + startIndex, count);

		if (result == -1)
			return -1;

		return result - this.startIndex;
	}

	@Override
	public final void insert(int p0, Object p1)
	{
		checkVersion();

		if (p0 < 0 || p0 > count)
			throwNewArgumentOutOfRangeException("index", p0, "Index must be >= 0 and <= Count.");

		inner.insert(startIndex + p0, p1);
		count++;
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void insertRange(int p0, ICollection p1)
	{
		checkVersion();

		if (p0 < 0 || p0 > count)
			throwNewArgumentOutOfRangeException("index", p0, "Index must be >= 0 and <= Count.");

		inner.insertRange(startIndex + p0, p1);
		count += p1.getCount();
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void remove(Object value)
	{
		checkVersion();

		int index = indexOf(value);

		// A value missing from the slice is ignored rather than reported.
		if (index > -1)
			removeAt(index);

		version = ((ArrayList)inner).version;
	}

	@Override
	public final void removeAt(int p0)
	{
		checkVersion();

		if (p0 < 0 || p0 >= count)
			throwNewArgumentOutOfRangeException("index", p0, "Index must be >= 0 and <= Count.");

		inner.removeAt(startIndex + p0);
		count--;
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void removeRange(int p0, int p1)
	{
		checkVersion();
		checkRange(p0, p1, count);
		inner.removeRange(startIndex + p0, p1);
		// count shrinks by the removed length only after the backing removal has returned.
		count -= p1;
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void clearAll()
	{
		clearRange(0, count);
	}

	@Override
	public final void clearRange(int p0, int p1)
	{
		checkVersion();
		checkRange(p0, p1, count);
		// count is left unchanged here, unlike in removeRange.
		inner.clearRange(startIndex + p0, p1);
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void setRange(int p0, ICollection p1)
	{
		checkVersion();

		if (p0 < 0 || p0 > count)
			throwNewArgumentOutOfRangeException("index", p0, "Index must be >= 0 and <= Count.");

		inner.setRange(startIndex + p0, p1);
		version = ((ArrayList)inner).version;
	}

	@Override
	public final void copyTo(com.aspose.imaging.internal.arrays.ArrayFactory p0)
	{
		copyTo(p0, 0);
	}

	@Override
	public final void copyTo(com.aspose.imaging.internal.arrays.ArrayFactory p0, int p1)
	{
		copyTo(0, p0, p1, count);
	}

	@Override
	public final void copyTo(int p0, com.aspose.imaging.internal.arrays.ArrayFactory p1, int p2, int p3)
	{
		checkRange(p0, p3, count);
		inner.copyTo(startIndex + p0, p1, p2, p3);
	}

	@Override
	public final IEnumerator iterator()
	{
		return iterator(0, count);
	}

	@Override
	public final IEnumerator iterator(int p0, int p1)
	{
		checkRange(p0, p1, count);
		return inner.iterator(startIndex + p0, p1);
	}

	@Override
	public final void addRange(ICollection p0)
	{
		checkVersion();
		// Appends at the slice end, as add does, and grows count by the collection's size.
		inner.insertRange(startIndex + count, p0);
		count += p0.getCount();
		version = ((ArrayList)inner).version;
	}

	@Override
	public final int binarySearch(Object value)
	{
		return binarySearch(0, count, value, Comparer.DEFAULT);
	}

	@Override
	public final int binarySearch(Object p0, Comparator p1)
	{
		return binarySearch(0, count, p0, p1);
	}

	@Override
	public final int binarySearch(int image, int startIndex, Object count, Comparator comparer)
	{
		checkRange(image, startIndex, this.count);
		// Here image is the slice-relative start and startIndex the length, following the argument
		// order of the overloads above; count carries the value sought.
		return inner.binarySearch(this.startIndex + image, startIndex, count, comparer);
	}

	@Override
	public final Object copy()
	{
		// The result is a range with the same offset and length, laid over what inner.copy
		// returns.
		return new ArrayListRange((ArrayList)inner.copy(), startIndex, count);
	}

	@Override
	public final ArrayList getRange(int image, int startIndex)
	{
		checkRange(image, startIndex, count);
		// The nested view wraps this view, so its offsets are relative to this slice and its edits
		// pass through this view's translation.
		return new ArrayListRange(this, image, startIndex);
	}

	@Override
	public final void setFixedSize()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void sort()
	{
		sort(Comparer.DEFAULT);
	}

	@Override
	public final void sort(Comparator p0)
	{
		sort(0, count, p0);
	}

	@Override
	public final void sort(int p0, int p1, Comparator p2)
	{
		checkVersion();
		checkRange(p0, p1, count);
		inner.sort(startIndex + p0, p1, p2);
		version = ((ArrayList)inner).version;
	}

	@Override
	public final Object[] toArray()
	{
		Object[] v0 = new Object[count];
		// Copies count elements from the backing offset into a fresh array of exactly the slice
		// length.
		inner.copyTo(startIndex, com.aspose.imaging.internal.arrays.ArrayFactory.wrap((Object)v0), 0, count);
		return v0;
	}

	@Override
	public final com.aspose.imaging.internal.arrays.ArrayFactory toArray(com.aspose.imaging.internal.arrays.ArrayType p0)
	{
		com.aspose.imaging.internal.arrays.ArrayFactory result = com.aspose.imaging.internal.arrays.ArrayFactory.createInstance(p0, count);
		inner.copyTo(startIndex, result, 0, count);
		return result;
	}
}
