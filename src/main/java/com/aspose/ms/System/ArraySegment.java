/*
 * Holds a fixed window of an array. The constructor checks that offset and count fit inside the
 * array, and equality requires the same array object with the same bounds, not equal element
 * contents.
 */
package com.aspose.ms.System;

/**
 * A view of count elements of an array starting at offset.
 */
public final class ArraySegment<T>
{
	private final T[] array;
	private final int offset;
	private final int count;

	public ArraySegment(T[] array)
	{
		// A null array gets count 0 here only so that the three-argument constructor can throw
		// ArgumentNullException for it.
		this(array, 0, array == null ? 0 : array.length);
	}

	public ArraySegment(T[] array, int offset, int count)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		if (offset < 0 || count < 0)
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		// Written as a subtraction so offset + count cannot overflow. For example, length 5,
		// offset 3 and count 3 gives 2 < 3 and is rejected, and offset 7 with count 0 gives -2 <
		// 0.
		if (array.length - offset < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		this.array = array;
		this.offset = offset;
		this.count = count;
	}

	public T[] getArray()
	{
		return array;
	}

	public int getOffset()
	{
		return offset;
	}

	public int getCount()
	{
		return count;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ArraySegment))
			return false;
		ArraySegment<?> s = (ArraySegment<?>) o;
		return s.array == array && s.offset == offset && s.count == count;
	}

	@Override
	public int hashCode()
	{
		// Uses the identity hash because equals compares the array by reference.
		return (array == null ? 0 : System.identityHashCode(array)) ^ offset ^ count;
	}
}
